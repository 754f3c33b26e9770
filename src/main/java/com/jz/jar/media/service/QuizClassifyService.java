/*
 * Single pass-through that returns whatever string QuizClassifyRepository gives for lid and week,
 * with no caching or checks of its own.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.QuizClassifyRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class QuizClassifyService {
	
	@Autowired
	private QuizClassifyRepository quizClassifyRepository;

	public String getQuizForLidAndWeek(String lid, String week) {
		return quizClassifyRepository.getQuizForLidAndWeek(lid, week);
	}
	
	

}
