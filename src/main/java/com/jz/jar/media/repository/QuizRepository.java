/*
 * Loads one QUIZ row by qzid into the Quiz pojo, either without any state filter or only when
 * IS_ONLINE equals 1, and returns null when nothing matches.
 */
package com.jz.jar.media.repository;

import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.Quiz;

import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class QuizRepository extends MediaBaseRepository {
	
	private static final Quiz QZ = Tables.QUIZ;

	public com.jz.jooq.media.tables.pojos.Quiz getOnlineQuiz(String qzid) {
		List<com.jz.jooq.media.tables.pojos.Quiz> result = mediaCtx.selectFrom(QZ)
				.where(QZ.QZID.eq(qzid).and(QZ.IS_ONLINE.eq((byte)1)))
				.fetchInto(com.jz.jooq.media.tables.pojos.Quiz.class);
		return ArrayMapTools.isEmpty(result) ? null : result.get(0);
	}
	
	public com.jz.jooq.media.tables.pojos.Quiz getQuiz(String qzid) {
		List<com.jz.jooq.media.tables.pojos.Quiz> result = mediaCtx.selectFrom(QZ)
				.where(QZ.QZID.eq(qzid))
				.fetchInto(com.jz.jooq.media.tables.pojos.Quiz.class);
		return ArrayMapTools.isEmpty(result) ? null : result.get(0);
	}
	

}
