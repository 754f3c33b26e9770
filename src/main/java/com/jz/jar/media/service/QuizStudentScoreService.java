/*
 * Passes score writes and reads to QuizStudentScoreRepository. Saving again for an existing key
 * replaces only the score, and reading returns null when the student has no row for that week.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.QuizStudentScoreRepository;
import com.jz.jooq.media.tables.pojos.QuizStudentScore;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class QuizStudentScoreService {
	
	@Autowired
	private QuizStudentScoreRepository quizStudentScoreRepository;

	public void saveStudentScore(String suid, String week, String qzid, int score, int totalScore) {
		quizStudentScoreRepository.saveStudentScore(suid, week, qzid, score, totalScore);
	}
	
	public QuizStudentScore getStudentScore(String suid, String week) {
		return quizStudentScoreRepository.getStudentScore(suid, week);
	}

}
