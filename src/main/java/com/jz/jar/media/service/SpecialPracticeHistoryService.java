/*
 * Forwards special-practice history to SpecialPracticeHistoryRepository unchanged. saveHistory
 * passes a student id, playlist id, targetCnt, addVideoCnt and nextWid, and getHistoryForPlaylist
 * reads one student's rows across several playlist ids.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.SpecialPracticeHistoryRepository;
import com.jz.jooq.media.tables.pojos.SpecialPracticeHistory;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class SpecialPracticeHistoryService {

	@Autowired
	private SpecialPracticeHistoryRepository specialPracticeHistoryRepository;

	public void saveHistory(String suid, String pid, int targetCnt, int addVideoCnt, String nextWid) {
		specialPracticeHistoryRepository.saveHistory(suid, pid, targetCnt, addVideoCnt, nextWid);
	}
	
	public List<SpecialPracticeHistory> getHistoryForPlaylist(String suid, Collection<String> pidArray) {
		return specialPracticeHistoryRepository.getHistoryForPlaylist(suid, pidArray);
	}

}
