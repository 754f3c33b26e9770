/*
 * Passes each call straight to PlaylistRelationRepository with the same arguments and returns its
 * result. It holds no state besides that injected repository and adds no caching, checks or
 * conversion.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.PlaylistRelationRepository;
import com.jz.jooq.media.tables.pojos.PlaylistRelation;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class PlaylistRelationService {
	
	@Autowired
	private PlaylistRelationRepository playlistRelationRepository;

	public List<PlaylistRelation> findLevelTopics() {
		return playlistRelationRepository.findLevelTopics();
	}

	public List<String> getTopicsForPlaylist(String pid) {
		return playlistRelationRepository.getTopicsForPlaylist(pid);
	}

	/**
	 * This count and findPlaylistForLevelAndTopic below take the same lid and cidArray, so the
	 * total here matches the rows the find pages through with start and size.
	 */
	public int countPlaylistForLevelAndTopic(String lid, Collection<String> cidArray) {
		return playlistRelationRepository.countPlaylistForLevelAndTopic(lid, cidArray);
	}

	public List<String> findPlaylistForLevelAndTopic(String lid, Collection<String> cidArray, int start, int size) {
		return playlistRelationRepository.findPlaylistForLevelAndTopic(lid, cidArray, start, size);
	}
	
	public boolean isSpecialPlaylist(String lid, String pid) {
		return playlistRelationRepository.isSpecialPlaylist(lid, pid);
	}
	
	public Map<String, Integer> findSpecialTopicToCount(String lid) {
		return playlistRelationRepository.findSpecialTopicToCount(lid);
	}
	
	
	/**
	 * This count pairs with findSpecialPlaylist below on the same lid and cid, though that find
	 * takes no start or size and returns the whole list.
	 */
	public int countSpecialPlaylist(String lid, String cid) {
		return playlistRelationRepository.countSpecialPlaylist(lid, cid);
	}
	
	public List<String> findSpecialPlaylist(String lid, String cid) {
		return playlistRelationRepository.findSpecialPlaylist(lid, cid);
	}

	public List<String> findPlaylistTopic(String lid, Collection<String> pidArray) {
		return playlistRelationRepository.findPlaylistTopic(lid, pidArray);
	}
	
	public Map<String, String> findMaxWatchCntPlaylistForCids(String lid, Collection<String> cidArray) {
		return playlistRelationRepository.findMaxWatchCntPlaylistForCids(lid, cidArray);
	}
	
	

}
