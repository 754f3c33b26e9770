/*
 * Keeps a per-user play history in USER_PLAY_HISTORY. save upserts the latest position, and
 * readers count, page, look up rows or list distinct pids. Two deletes remove either one
 * playlist's rows or the user's oldest entries. CREATE_TIME is refreshed on every save, so it
 * drives both the newest-first paging and the oldest-first trimming.
 */
package com.jz.jar.media.repository;

import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.UserPlayHistory;

import java.util.Collection;
import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class UserPlayHistoryRepository extends MediaBaseRepository {

	private static final UserPlayHistory UPH = Tables.USER_PLAY_HISTORY;

	public void save(String uid, String pid, String wid, int playLength, String nextWid) {
		// One timestamp feeds both the insert values and the update clause, so either path stores
		// the same millisecond value.
		long current = System.currentTimeMillis();
		mediaCtx.insertInto(UPH, UPH.UID, UPH.PID, UPH.WID, UPH.PLAY_LENGTH, 
				UPH.NEXT_WID, UPH.CREATE_TIME)
		.values(uid, pid, wid, playLength, nextWid, current)
		.onDuplicateKeyUpdate()
		.set(UPH.WID, wid)
		.set(UPH.PLAY_LENGTH, playLength)
		.set(UPH.NEXT_WID, nextWid)
		.set(UPH.CREATE_TIME, current)
		.execute();
	}
	
	public int countPlayHistory(String uid) {
		return mediaCtx.fetchCount(UPH, UPH.UID.eq(uid));
	}
	
	public List<com.jz.jooq.media.tables.pojos.UserPlayHistory> getPlayHistory(String uid, int start, int size) {
		return mediaCtx.selectFrom(UPH)
				.where(UPH.UID.eq(uid))
				.orderBy(UPH.CREATE_TIME.desc())
				.limit(start, size)
				.fetchInto(com.jz.jooq.media.tables.pojos.UserPlayHistory.class);
	}
	
	public void deleteHistory(String uid, String pid) {
		mediaCtx.deleteFrom(UPH).where(UPH.UID.eq(uid).and(UPH.PID.eq(pid))).execute();
	}
	
	/** 删除该用户最早的 cnt 条播放历史 */
	public void deleteHistory(String uid, int cnt) {
		// Runs through mediaJdbcTemplate as a MySQL DELETE with ORDER BY and LIMIT. For example,
		// with 12 rows for uid and cnt 2, the two rows with the smallest create_time are removed
		// and 10 remain.
		String sql = "DELETE FROM `media`.`user_play_history` WHERE uid = ? ORDER BY `create_time` ASC LIMIT ?";
		mediaJdbcTemplate.update(sql, uid, cnt);
	}
	
	public com.jz.jooq.media.tables.pojos.UserPlayHistory getHistory(String uid, String pid) {
		List<com.jz.jooq.media.tables.pojos.UserPlayHistory> list = mediaCtx.selectFrom(UPH)
				.where(UPH.UID.eq(uid).and(UPH.PID.eq(pid)))
				.fetchInto(com.jz.jooq.media.tables.pojos.UserPlayHistory.class);
		return ArrayMapTools.isNotEmpty(list) ? list.get(0) : null;
	}
	
	public List<com.jz.jooq.media.tables.pojos.UserPlayHistory> getHistories(String uid, Collection<String> pidArray) {
		return mediaCtx.selectFrom(UPH)
				.where(UPH.UID.eq(uid).and(UPH.PID.in(pidArray)))
				.fetchInto(com.jz.jooq.media.tables.pojos.UserPlayHistory.class);
	}
	

	
	public List<String> getHistoryPids(String uid) {
		return mediaCtx.selectDistinct(UPH.PID).from(UPH)
				.where(UPH.UID.eq(uid)).fetchInto(String.class);
	}
	

}
