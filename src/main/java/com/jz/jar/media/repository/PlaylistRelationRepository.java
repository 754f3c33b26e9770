/*
 * Queries playlist_relation, whose rows link a lid, a cid and a pid under a type of everday or
 * special. The everday methods list, count and page distinct pids or cids, and the special methods
 * test, count and list special rows. Every query ANDs in exactly one of the two shared type
 * conditions, so the two kinds never mix. Only findMaxWatchCntPlaylistForCids also joins the
 * playlist table, for its watch count.
 */
package com.jz.jar.media.repository;

import com.google.common.collect.Maps;
import com.jz.jar.media.enums.DbField;
import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.Playlist;
import com.jz.jooq.media.tables.PlaylistRelation;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jooq.Condition;
import org.jooq.Record2;
import org.jooq.impl.DSL;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class PlaylistRelationRepository extends MediaBaseRepository {

	private static final PlaylistRelation PR = Tables.PLAYLIST_RELATION;

	private static final Playlist PL = Tables.PLAYLIST;

	/**
	 * Built from the enum constant's name, so the stored type text must equal that name exactly.
	 */
	private static final Condition EVERDAY = PR.TYPE.eq(DbField.everday.name());

	private static final Condition SPECIAL = PR.TYPE.eq(DbField.special.name());

	/**
	 * Only lid and cid are set in each object.
	 */
	public List<com.jz.jooq.media.tables.pojos.PlaylistRelation> findLevelTopics() {
		return mediaCtx.selectDistinct(PR.LID, PR.CID).from(PR)
				.where(EVERDAY)
				.fetchInto(com.jz.jooq.media.tables.pojos.PlaylistRelation.class);
	}

	public List<String> getTopicsForPlaylist(String pid) {
		return mediaCtx.selectDistinct(PR.CID).from(PR)
				.where(PR.PID.eq(pid).and(EVERDAY))
				.fetchInto(String.class);
	}

	public int countPlaylistForLevelAndTopic(String lid, Collection<String> cidArray) {
		// Counts distinct pids, so a pid under two of the given cids counts once: L1 with c1 and
		// c2 holds p1, p2 and p3, giving 3.
		return mediaCtx.fetchCount(mediaCtx.selectDistinct(PR.PID).from(PR)
				.where(PR.LID.eq(lid).and(PR.CID.in(cidArray)).and(EVERDAY)));
	}

	/**
	 * start is a row offset; pids come in ascending order.
	 */
	public List<String> findPlaylistForLevelAndTopic(String lid, Collection<String> cidArray, int start, int size) {
		// Sorting happens before the offset is applied, so with pids p1, p2, p3 an offset of 1 and
		// size 5 returns p2 and p3.
		return mediaCtx.selectDistinct(PR.PID).from(PR)
				.where(PR.LID.eq(lid).and(PR.CID.in(cidArray)).and(EVERDAY))
				.orderBy(PR.PID)
				.limit(start, size)
				.fetchInto(String.class);
	}

	public boolean isSpecialPlaylist(String lid, String pid) {
		return mediaCtx.fetchExists(PR,
				PR.LID.eq(lid).and(PR.PID.eq(pid)).and(SPECIAL));
	}

	public Map<String, Integer> findSpecialTopicToCount(String lid) {
		// Counts special rows per cid; a cid with no special row for lid is absent from the map.
		return mediaCtx.select(PR.CID, DSL.count()).from(PR)
				.where(PR.LID.eq(lid).and(SPECIAL))
				.groupBy(PR.CID)
				.fetchMap(Record2::value1, Record2::value2);
	}

	public int countSpecialPlaylist(String lid, String cid) {
		return mediaCtx.fetchCount(PR,
				PR.LID.eq(lid).and(PR.CID.eq(cid)).and(SPECIAL));
	}

	public List<String> findSpecialPlaylist(String lid, String cid) {
		return mediaCtx.select(PR.PID).from(PR)
				.where(PR.LID.eq(lid).and(PR.CID.eq(cid)).and(SPECIAL))
				.fetchInto(String.class);
	}

	public List<String> findPlaylistTopic(String lid, Collection<String> pidArray) {
		return mediaCtx.selectDistinct(PR.CID).from(PR)
				.where(PR.LID.eq(lid).and(PR.PID.in(pidArray)).and(EVERDAY))
				.fetchInto(String.class);
	}

	/**
	 * cid to the pid of its playlist with the highest watch count.
	 */
	public Map<String, String> findMaxWatchCntPlaylistForCids(String lid, Collection<String> cidArray) {
		// The inner join drops a pid with no playlist row, and a cid left with no row is absent
		// from the map.
		Map<String, String> cid2Pid = Maps.newHashMap();
		// Ascending watch count, so each cid's most watched playlist is put last and stays.
		mediaCtx.select(PR.CID, PR.PID).from(PR).join(PL).on(PL.PID.eq(PR.PID))
				.where(PR.LID.eq(lid).and(PR.CID.in(cidArray)).and(EVERDAY))
				.orderBy(PL.WATCH_CNT.asc())
				.forEach(it -> cid2Pid.put(it.value1(), it.value2()));
		// With c1 having p1 at 5 and p2 at 9, and c2 having p2 at 9 and p3 at 20, the later puts
		// leave c1 to p2 and c2 to p3.
		return cid2Pid;
	}

}
