/*
 * Thin wrapper over QuizRepository. getOnlineQuiz returns a quiz only when its IS_ONLINE flag is
 * 1, getQuiz returns it whatever the flag, and both give null when no row matches.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.QuizRepository;
import com.jz.jooq.media.tables.pojos.Quiz;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class QuizService {
	
	@Autowired
	private QuizRepository quizRepository;

	public Quiz getOnlineQuiz(String qzid) {
		return quizRepository.getOnlineQuiz(qzid);
	}

	public Quiz getQuiz(String qzid) {
		return quizRepository.getQuiz(qzid);
	}



}
