/*
 * Exercises the video, playlist, question option, quiz, quiz score, topic and play history
 * services and repositories. Each test seeds only the tables it reads, after MediaTestBase has
 * emptied them all. Ids such as w9 and p9 are never seeded, so they check that missing keys give
 * null or are skipped in batch lookups.
 */
package com.jz.jar.media;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.jz.jar.media.repository.PlaylistRepository;
import com.jz.jar.media.repository.TopicRepository;
import com.jz.jar.media.repository.UserPlayHistoryRepository;
import com.jz.jar.media.service.MediaVideoService;
import com.jz.jar.media.service.PlaylistService;
import com.jz.jar.media.service.QuestionOptionService;
import com.jz.jar.media.service.QuizService;
import com.jz.jar.media.service.QuizStudentScoreService;
import com.jz.jooq.media.tables.pojos.Playlist;
import com.jz.jooq.media.tables.pojos.QuizStudentScore;
import com.jz.jooq.media.tables.pojos.UserPlayHistory;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class MediaLibraryTest extends MediaTestBase {

	@Test
	void videos() {
		JDBC.update("INSERT INTO video (wid, title) VALUES ('w1', 'One'), ('w2', 'Two')");
		MediaVideoService videos = bean(MediaVideoService.class);
		assertEquals("One", videos.getVideo("w1").getTitle());
		// w9 has no row: the single lookup gives null and the batch lookup returns two of three.
		assertNull(videos.getVideo("w9"));
		assertEquals(2, videos.findVideos(List.of("w1", "w2", "w9")).size());
	}

	@Test
	void playlists() {
		JDBC.update("INSERT INTO playlist (pid, title, video_cnt, update_time) VALUES "
				+ "('p1', 'One', 3, 1), ('p2', 'Two', 5, 2), ('p3', 'Three', 7, 3)");
		PlaylistService playlists = bean(PlaylistService.class);
		assertEquals("One", playlists.getPlaylist("p1").getTitle());
		assertEquals(Set.of("p1", "p2"), playlists.getPlaylist(List.of("p1", "p2", "p9")).stream()
				.map(Playlist::getPid).collect(Collectors.toSet()));
		// p9 has no row, so the map holds only the two stored video counts.
		assertEquals(Map.of("p1", 3, "p2", 5), playlists.getPlaylistToVideoCount(List.of("p1", "p2", "p9")));
		// Most recently updated first, from row offset 1.
		assertEquals(List.of("p2", "p1"), bean(PlaylistRepository.class).getPlaylist(1, 5).stream()
				.map(Playlist::getPid).toList());
	}

	@Test
	void rightOptions() {
		// Each question asked has exactly one option with is_right 1, and q3 is not asked for.
		JDBC.update("INSERT INTO question_option (qid, oid, is_right) VALUES "
				+ "('q1', 'a', 1), ('q1', 'b', 0), ('q2', 'c', 0), ('q2', 'd', 1), ('q3', 'e', 1)");
		assertEquals(Map.of("q1", "a", "q2", "d"),
				bean(QuestionOptionService.class).getQuestionRightOption(List.of("q1", "q2")));
	}

	@Test
	void onlineQuizHidesOfflineOne() {
		JDBC.update("INSERT INTO quiz (qzid, title, is_online) VALUES ('on', 'On', 1), ('off', 'Off', 0)");
		QuizService quizzes = bean(QuizService.class);
		assertEquals("On", quizzes.getOnlineQuiz("on").getTitle());
		// The offline quiz is hidden from getOnlineQuiz, yet getQuiz still returns it.
		assertNull(quizzes.getOnlineQuiz("off"));
		assertEquals("Off", quizzes.getQuiz("off").getTitle());
	}

	@Test
	void repeatedScoreSaveKeepsFirstTotal() {
		QuizStudentScoreService scores = bean(QuizStudentScoreService.class);
		scores.saveStudentScore("s1", "2026-51", "qz1", 5, 10);
		// Per the asserts below, the second save for the same student and week replaces the score
		// but leaves the total at the first save's 10.
		scores.saveStudentScore("s1", "2026-51", "qz1", 8, 20);
		QuizStudentScore score = scores.getStudentScore("s1", "2026-51");
		assertEquals(8, score.getScore());
		assertEquals(10, score.getTotalScore());
		assertNull(scores.getStudentScore("s1", "2026-52"));
	}

	@Test
	void onlineTopics() {
		JDBC.update("INSERT INTO topic (cid, name, status) VALUES ('c1', 'On', 1), ('c2', 'Off', 0)");
		// Only c2 has status 0, and it is the one left out.
		assertEquals(List.of("c1"), bean(TopicRepository.class).findOnline().stream().map(it -> it.getCid()).toList());
	}

	@Test
	void playHistory() throws InterruptedException {
		UserPlayHistoryRepository history = bean(UserPlayHistoryRepository.class);
		for (String pid : List.of("p1", "p2", "p3")) {
			history.save("u1", pid, "w1", 10, "w2");
			// The pause keeps the three saves apart in time, which the newest-first order checked
			// below relies on.
			Thread.sleep(5);
		}
		history.save("u1", "p1", "w3", 20, "w4");
		history.save("u2", "p2", "w1", 10, "w2");
		// Four saves leave three rows for u1, because saving p1 again replaced its row instead of
		// adding one.
		assertEquals(3, history.countPlayHistory("u1"));
		// Newest first from offset 0 with two rows: p1, saved last, then p3, while p2 falls
		// outside the page.
		assertEquals(List.of("p1", "p3"), pids(history.getPlayHistory("u1", 0, 2)));
		UserPlayHistory replayed = history.getHistory("u1", "p1");
		assertEquals("w3", replayed.getWid());
		assertEquals(20, replayed.getPlayLength());
		assertEquals(Set.of("p1", "p2"), Set.copyOf(pids(history.getHistories("u1", List.of("p1", "p2")))));

		// The oldest play of u1 is p2, since saving p1 again made it the latest.
		history.deleteHistory("u1", 1);
		assertEquals(Set.of("p1", "p3"), Set.copyOf(history.getHistoryPids("u1")));
		// The pid overload removes just that one row, leaving p1.
		history.deleteHistory("u1", "p3");
		assertEquals(List.of("p1"), history.getHistoryPids("u1"));
		// u2's row survives both deletes, which only touch u1.
		assertEquals(1, history.countPlayHistory("u2"));
	}

	private static List<String> pids(List<UserPlayHistory> histories) {
		return histories.stream().map(UserPlayHistory::getPid).toList();
	}

}
