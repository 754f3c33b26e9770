/*
 * Reads day_play_setting, where each row ties a day and a lid to a pid, through the jOOQ context
 * that the base class builds from the DataSource.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.DayPlaySetting;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jooq.Record2;
import org.jooq.impl.DSL;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class DayPlaySettingRepository extends MediaBaseRepository {

	private static final DayPlaySetting DPS = Tables.DAY_PLAY_SETTING;

	public List<String> getTodayTaskPlaylist(String today, String lid) {
		return mediaCtx.select(DPS.PID).from(DPS)
				.where(DPS.DAY.eq(today).and(DPS.LID.eq(lid)))
				.fetchInto(String.class);
	}

	public boolean isTodayTaskPlaylist(String today, String lid, String pid) {
		// fetchExists sends one EXISTS query, so one row matching all three columns is enough.
		return mediaCtx.fetchExists(DPS, DPS.DAY.eq(today).and(DPS.LID.eq(lid)).and(DPS.PID.eq(pid)));
	}

	/**
	 * A day with no playlist set for lid is absent from the map.
	 */
	public Map<String, Integer> getEverdayPlaylistCount(Collection<String> days, String lid) {
		// Counts rows rather than distinct pids per day: with p1 and p2 stored for d1 and L1, d1
		// maps to 2.
		return mediaCtx.select(DPS.DAY, DSL.count()).from(DPS)
				.where(DPS.DAY.in(days).and(DPS.LID.eq(lid)))
				.groupBy(DPS.DAY)
				.fetchMap(Record2::value1, Record2::value2);
	}

}
