/*
 * Reads PLAYLIST rows through mediaCtx and never writes. It fetches one row by pid, a batch by
 * pids, or a page with the most recently updated first. It also builds a pid to video count map
 * from the VIDEO_CNT column without loading whole rows.
 */
package com.jz.jar.media.repository;

import com.google.common.collect.Maps;
import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.Playlist;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jooq.Record2;
import org.jooq.Result;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class PlaylistRepository extends MediaBaseRepository {
	
	private static final Playlist PL = Tables.PLAYLIST;
	
	public com.jz.jooq.media.tables.pojos.Playlist getPlaylist(String pid) {
		List<com.jz.jooq.media.tables.pojos.Playlist> list = mediaCtx.selectFrom(PL)
				.where(PL.PID.eq(pid)).fetchInto(com.jz.jooq.media.tables.pojos.Playlist.class);
		return ArrayMapTools.isNotEmpty(list) ? list.get(0) : null;
	}

	public List<com.jz.jooq.media.tables.pojos.Playlist> getPlaylist(Collection<String> pids) {
		return mediaCtx.selectFrom(PL)
				.where(PL.PID.in(pids))
				.fetchInto(com.jz.jooq.media.tables.pojos.Playlist.class);
	}

	/**
	 * jOOQ's limit(offset, count) applies here, so start=20 and size=10 skip the 20 most recently
	 * updated playlists and return the next 10.
	 */
	public List<com.jz.jooq.media.tables.pojos.Playlist> getPlaylist(int start, int size) {
		return mediaCtx.selectFrom(PL)
				.orderBy(PL.UPDATE_TIME.desc())
				.limit(start, size)
				.fetchInto(com.jz.jooq.media.tables.pojos.Playlist.class);
	}
	
	public Map<String, Integer> getPlaylistToVideoCount(Collection<String> pids) {
		Result<Record2<String, Integer>> result = mediaCtx
				.select(PL.PID, PL.VIDEO_CNT).from(PL)
				.where(PL.PID.in(pids)).fetch();
		// An empty result gives a new empty mutable map rather than null, so callers can look up
		// pids without a null check.
		if (null == result || result.isEmpty()) {
			return Maps.newHashMap();
		}
		Map<String, Integer> pid2VideoCount = Maps.newHashMap();
		// If a pid came back twice, the later row's count would win because put overwrites.
		result.forEach(it -> {
			pid2VideoCount.put(it.value1(), it.value2());
		});
		return pid2VideoCount;
	}

}
