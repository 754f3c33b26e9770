/*
 * Maps question ids to their right option id. It selects only QID and OID from QUESTION_OPTION
 * rows whose IS_RIGHT equals 1, so the other pojo fields stay unset.
 */
package com.jz.jar.media.repository;

import com.google.common.collect.Maps;
import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.QuestionOption;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class QuestionOptionRepository extends MediaBaseRepository {
	
	private static final QuestionOption QO = Tables.QUESTION_OPTION;
	
	
	/** 获取指定题目的答案,正确选项 */
	public Map<String, String> getQuestionRightOption(Collection<String> qids) {
		List<com.jz.jooq.media.tables.pojos.QuestionOption> result = mediaCtx.select(QO.QID, QO.OID)
				.from(QO).where(QO.QID.in(qids).and(QO.IS_RIGHT.eq(1)))
				.fetchInto(com.jz.jooq.media.tables.pojos.QuestionOption.class);
		if (ArrayMapTools.isEmpty(result)) {
			return Maps.newHashMap();
		}
		// Collectors.toMap throws IllegalStateException if one qid has two right options; a qid
		// with none is simply absent from the map.
		return result.stream().collect(
				Collectors.toMap(it -> it.getQid(), it -> it.getOid()));
	}

	

}
