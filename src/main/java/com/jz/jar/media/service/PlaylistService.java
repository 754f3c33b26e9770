/*
 * Serves playlist reads from PlaylistRepository. The redis hash-cache annotations name Playlist,
 * its pid field and the playlist: prefix on the class, and argument index 0 on the single and
 * batch lookups.
 */
package com.jz.jar.media.service;

import com.jz.common.redis.auto.cache.annotation.definition.THashCache;
import com.jz.common.redis.auto.cache.annotation.types.hash.THash;
import com.jz.jar.media.repository.PlaylistRepository;
import com.jz.jooq.media.tables.pojos.Playlist;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
@THashCache(clazz = Playlist.class, keyFieldName = "pid", keyPrefix = "playlist:")
public class PlaylistService {
	
	@Autowired
	private PlaylistRepository playlistRepository;
	
	@THash(keyArgsIndex = 0)
	public Playlist getPlaylist(String pid) {
		return playlistRepository.getPlaylist(pid);
	}

	@THash(keyArgsIndex = 0)
	public List<Playlist> getPlaylist(Collection<String> pids) {
		return playlistRepository.getPlaylist(pids);
	}
	
	public Map<String, Integer> getPlaylistToVideoCount(Collection<String> pids) {
		return playlistRepository.getPlaylistToVideoCount(pids);
	}
	
	
	
	

}
