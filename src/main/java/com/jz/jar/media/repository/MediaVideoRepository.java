/*
 * Reads rows of the VIDEO table through the inherited jOOQ context mediaCtx, either one row by wid
 * or all rows whose wid is in a given collection, and maps each into the generated Video pojo.
 */
package com.jz.jar.media.repository;

import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.Video;

import java.util.Collection;
import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class MediaVideoRepository extends MediaBaseRepository {
	
	private static final Video VIDEO = Tables.VIDEO;

	public com.jz.jooq.media.tables.pojos.Video getVideo(String wid) {

		List<com.jz.jooq.media.tables.pojos.Video> list = mediaCtx.selectFrom(VIDEO)
				.where(VIDEO.WID.eq(wid)).fetchInto(com.jz.jooq.media.tables.pojos.Video.class);
		// If several rows share a wid, only the first is returned; an empty result gives null.
		return ArrayMapTools.isNotEmpty(list) ? list.get(0) : null;
	}

	public List<com.jz.jooq.media.tables.pojos.Video> findVideos(Collection<String> wids) {
		return mediaCtx.selectFrom(VIDEO)
				.where(VIDEO.WID.in(wids))
				.fetchInto(com.jz.jooq.media.tables.pojos.Video.class);
	}

}
