/*
 * Keeps progress per suid and pid in special_practice_history: saveHistory writes it in one
 * MariaDB insert-or-update statement, and getHistoryForPlaylist reads back whole rows for a set of
 * pids.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.SpecialPracticeHistory;

import java.util.Collection;
import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class SpecialPracticeHistoryRepository extends MediaBaseRepository {

	private static final SpecialPracticeHistory SPH = Tables.SPECIAL_PRACTICE_HISTORY;

	/**
	 * Upsert. On a duplicate key VIDEO_CNT grows by addVideoCnt, and TARGET_CNT, NEXT_WID and
	 * UPDATE_TIME are replaced.
	 */
	public void saveHistory(String suid, String pid, int targetCnt, int addVideoCnt, String nextWid) {
		// One timestamp is taken so the insert and the update branch store the same value.
		long current = System.currentTimeMillis();
		mediaCtx.insertInto(SPH, SPH.SUID, SPH.PID, SPH.TARGET_CNT, SPH.VIDEO_CNT, SPH.NEXT_WID,
				SPH.UPDATE_TIME)
		.values(suid, pid, targetCnt, addVideoCnt, nextWid, current)
		.onDuplicateKeyUpdate()
		.set(SPH.TARGET_CNT, targetCnt)
		.set(SPH.VIDEO_CNT, SPH.VIDEO_CNT.plus(addVideoCnt))
		.set(SPH.NEXT_WID, nextWid)
		.set(SPH.UPDATE_TIME, current)
		.execute();
	}

	public List<com.jz.jooq.media.tables.pojos.SpecialPracticeHistory> getHistoryForPlaylist(String suid, Collection<String> pidArray) {
		return mediaCtx.selectFrom(SPH)
				.where(SPH.SUID.eq(suid).and(SPH.PID.in(pidArray)))
				.fetchInto(com.jz.jooq.media.tables.pojos.SpecialPracticeHistory.class);
	}

}
