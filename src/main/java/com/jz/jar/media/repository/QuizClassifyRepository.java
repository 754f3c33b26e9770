/*
 * Looks up the quiz id set for a lid and week in quiz_classify.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.QuizClassify;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class QuizClassifyRepository extends MediaBaseRepository {

	private static final QuizClassify QC = Tables.QUIZ_CLASSIFY;

	/**
	 * Returns null when no quiz is set for lid and week.
	 */
	public String getQuizForLidAndWeek(String lid, String week) {
		// fetchOne expects at most one row; jOOQ throws TooManyRowsException if the pair matches
		// several.
		return mediaCtx.select(QC.QZID).from(QC)
				.where(QC.LID.eq(lid).and(QC.WEEK.eq(week)))
				.fetchOne(QC.QZID);
	}

}
