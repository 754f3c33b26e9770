/*
 * Tests the daily-setting, level and topic, special, quiz-classify and special-practice services
 * against tables that MediaTestBase empties first. JUnit runs the base class's BeforeEach before
 * this one, so every test starts from the same playlists and relation rows: L1 has everday pids p1
 * to p3 under c1 and c2, L2 has p4, and L1 has special pids p5 to p7.
 */
package com.jz.jar.media;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jz.jar.media.service.DayPlaySettingService;
import com.jz.jar.media.service.PlaylistRelationService;
import com.jz.jar.media.service.QuizClassifyService;
import com.jz.jar.media.service.SpecialPracticeHistoryService;
import com.jz.jooq.media.tables.pojos.SpecialPracticeHistory;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LevelPlaylistTest extends MediaTestBase {

	PlaylistRelationService relations = bean(PlaylistRelationService.class);

	@BeforeEach
	void relations() {
		// Only p1, p2, p3 and p5 get playlist rows, so the watch-count join sees no p4, p6 or p7.
		JDBC.update("INSERT INTO playlist (pid, watch_cnt) VALUES ('p1', 5), ('p2', 9), ('p3', 20), ('p5', 99)");
		JDBC.update("INSERT INTO playlist_relation (lid, cid, pid, type) VALUES "
				+ "('L1', 'c1', 'p1', 'everday'), ('L1', 'c1', 'p2', 'everday'), ('L1', 'c2', 'p2', 'everday'), "
				+ "('L1', 'c2', 'p3', 'everday'), ('L2', 'c1', 'p4', 'everday'), ('L1', 'c1', 'p5', 'special'), "
				+ "('L1', 'c1', 'p6', 'special'), ('L1', 'c3', 'p7', 'special')");
	}

	@Test
	void dailyTaskPlaylists() {
		JDBC.update("INSERT INTO day_play_setting (day, lid, pid) VALUES "
				+ "('d1', 'L1', 'p1'), ('d1', 'L1', 'p2'), ('d1', 'L2', 'p3'), ('d2', 'L1', 'p1')");
		DayPlaySettingService settings = bean(DayPlaySettingService.class);
		// Compared as sets because the query has no ORDER BY.
		assertEquals(Set.of("p1", "p2"), Set.copyOf(settings.getTodayTaskPlaylist("d1", "L1")));
		assertTrue(settings.isTodayTaskPlaylist("d1", "L1", "p2"));
		assertFalse(settings.isTodayTaskPlaylist("d1", "L1", "p3"));
		// d1 has two L1 rows, d2 one and d3 none, so the map has just two entries.
		assertEquals(Map.of("d1", 2, "d2", 1), settings.getEverdayPlaylistCount(List.of("d1", "d2", "d3"), "L1"));
	}

	@Test
	void levelAndTopicPlaylistsLeaveSpecialOnesOut() {
		// The special row L1 with c3 adds no pair, since only everday rows are read.
		assertEquals(Set.of("L1c1", "L1c2", "L2c1"), relations.findLevelTopics().stream()
				.map(it -> it.getLid() + it.getCid()).collect(Collectors.toSet()));
		assertEquals(Set.of("c1", "c2"), Set.copyOf(relations.getTopicsForPlaylist("p2")));
		assertEquals(List.of(), relations.getTopicsForPlaylist("p5"));
		assertEquals(3, relations.countPlaylistForLevelAndTopic("L1", List.of("c1", "c2")));
		// Of the sorted distinct pids p1, p2 and p3, one is skipped, leaving two of the five asked
		// for.
		assertEquals(List.of("p2", "p3"), relations.findPlaylistForLevelAndTopic("L1", List.of("c1", "c2"), 1, 5));
		assertEquals(Set.of("c1", "c2"), Set.copyOf(relations.findPlaylistTopic("L1", List.of("p1", "p3", "p5"))));
		// c1 chooses between p1 at 5 and p2 at 9, and c2 between p2 at 9 and p3 at 20; the higher
		// count wins each time.
		assertEquals(Map.of("c1", "p2", "c2", "p3"), relations.findMaxWatchCntPlaylistForCids("L1", List.of("c1", "c2")));
	}

	@Test
	void specialPlaylists() {
		assertTrue(relations.isSpecialPlaylist("L1", "p5"));
		assertFalse(relations.isSpecialPlaylist("L1", "p1"));
		// c1 has p5 and p6 as special rows and c3 has p7; c2 has none, so it is absent.
		assertEquals(Map.of("c1", 2, "c3", 1), relations.findSpecialTopicToCount("L1"));
		assertEquals(2, relations.countSpecialPlaylist("L1", "c1"));
		assertEquals(Set.of("p5", "p6"), Set.copyOf(relations.findSpecialPlaylist("L1", "c1")));
	}

	@Test
	void quizOfTheWeek() {
		JDBC.update("INSERT INTO quiz_classify (lid, week, qzid) VALUES ('L1', 'w1', 'qz1'), ('L2', 'w2', 'qz2')");
		QuizClassifyService classify = bean(QuizClassifyService.class);
		assertEquals("qz1", classify.getQuizForLidAndWeek("L1", "w1"));
		// w2 is set only for L2, so L1's lookup finds nothing.
		assertNull(classify.getQuizForLidAndWeek("L1", "w2"));
	}

	@Test
	void specialPracticeHistoryGrowsVideoCount() {
		SpecialPracticeHistoryService history = bean(SpecialPracticeHistoryService.class);
		history.saveHistory("s1", "p1", 10, 2, "w1");
		// The second save adds 3 to the first 2 and replaces target and next wid; p2's row is
		// separate and left out by the pid filter.
		history.saveHistory("s1", "p1", 12, 3, "w2");
		history.saveHistory("s1", "p2", 5, 1, "w9");
		List<SpecialPracticeHistory> rows = history.getHistoryForPlaylist("s1", List.of("p1"));
		assertEquals(1, rows.size());
		assertEquals(5, rows.get(0).getVideoCnt());
		assertEquals(12, rows.get(0).getTargetCnt());
		assertEquals("w2", rows.get(0).getNextWid());
	}

}
