/*
 * Lists every TOPIC row whose STATUS equals 1 as Topic pojos, unpaged and with no orderBy, so the
 * row order is whatever the database returns.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.Topic;

import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class TopicRepository extends MediaBaseRepository {

	private static final Topic	TC	= Tables.TOPIC;

	
	public List<com.jz.jooq.media.tables.pojos.Topic> findOnline() {
		return mediaCtx.selectFrom(TC)
				.where(TC.STATUS.eq(1))
				.fetchInto(com.jz.jooq.media.tables.pojos.Topic.class);
	}
	
	

}
