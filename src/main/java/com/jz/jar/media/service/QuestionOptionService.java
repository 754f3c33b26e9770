/*
 * Forwards right-option lookups to QuestionOptionRepository. The map holds one qid to oid entry
 * per question that has a right option, and it is empty, not null, when none match.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.QuestionOptionRepository;

import java.util.Collection;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class QuestionOptionService {
	
	@Autowired
	private QuestionOptionRepository questionOptionRepository;
	
	
	/** 获取指定题目的答案,正确选项 */
	public Map<String, String> getQuestionRightOption(Collection<String> qids) {
		return questionOptionRepository.getQuestionRightOption(qids);
	}

}
