/*
 * Writes and reads student scores in QUIZ_STUDENT_SCORE. saveStudentScore upserts a row, and
 * getStudentScore fetches by suid and week, returning null when absent.
 */
package com.jz.jar.media.repository;

import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.QuizStudentScore;

import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class QuizStudentScoreRepository extends MediaBaseRepository {
	
	private static final QuizStudentScore QSS = Tables.QUIZ_STUDENT_SCORE;

	public void saveStudentScore(String suid, String week, String qzid, int score, int totalScore) {
		mediaCtx.insertInto(QSS, QSS.SUID, QSS.WEEK, QSS.QZID, QSS.SCORE, QSS.TOTAL_SCORE)
		.values(suid, week, qzid, score, totalScore)
		.onDuplicateKeyUpdate()
		.set(QSS.SCORE, score)
		.execute();
	}

	
	public com.jz.jooq.media.tables.pojos.QuizStudentScore getStudentScore(String suid, String week) {
		List<com.jz.jooq.media.tables.pojos.QuizStudentScore> list = mediaCtx.selectFrom(QSS)
				.where(QSS.SUID.eq(suid).and(QSS.WEEK.eq(week)))
				.fetchInto(com.jz.jooq.media.tables.pojos.QuizStudentScore.class);
		// If several rows match suid and week, only the first is returned.
		return ArrayMapTools.isEmpty(list) ? null : list.get(0);
	}

}
