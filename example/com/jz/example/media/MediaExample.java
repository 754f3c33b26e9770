/*
 * Builds the media library's Spring context and runs a short demo on it. context() registers the
 * DataSource, scans the package and only then refreshes, which creates the beans, so registration
 * and scanning must come first. main saves and reads back one play history and one quiz score and
 * looks up a video, all inside try-with-resources so the context is closed at the end.
 */
package com.jz.example.media;

import com.jz.jar.media.repository.UserPlayHistoryRepository;
import com.jz.jar.media.service.MediaVideoService;
import com.jz.jar.media.service.QuizStudentScoreService;

import java.util.Objects;

import javax.sql.DataSource;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * A caller's part: a DataSource for the media database from the settings MEDIA_DB_URL,
 * MEDIA_DB_USER and MEDIA_DB_PASSWORD, a Spring context over com.jz.jar.media, and a few calls.
 */
public class MediaExample {

	public static AnnotationConfigApplicationContext context() {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
		// The supplier runs when refresh creates the DataSource bean, so the environment is read
		// at that point.
		context.registerBean(DataSource.class, () -> new DriverManagerDataSource(
				setting("MEDIA_DB_URL", "jdbc:mariadb://127.0.0.1:3306/media"),
				setting("MEDIA_DB_USER", "media"), setting("MEDIA_DB_PASSWORD", "media")));
		context.scan("com.jz.jar.media");
		context.refresh();
		return context;
	}

	private static String setting(String name, String localDefault) {
		// getenv returns null for an unset variable, which makes requireNonNullElse return the
		// local default.
		return Objects.requireNonNullElse(System.getenv(name), localDefault);
	}

	public static void main(String[] args) {
		try (AnnotationConfigApplicationContext context = context()) {
			UserPlayHistoryRepository history = context.getBean(UserPlayHistoryRepository.class);
			history.save("u1", "p1", "w1", 42, "w2");
			System.out.println("play history: " + history.getHistory("u1", "p1"));
			QuizStudentScoreService scores = context.getBean(QuizStudentScoreService.class);
			scores.saveStudentScore("s1", "2026-51", "qz1", 8, 10);
			System.out.println("quiz score: " + scores.getStudentScore("s1", "2026-51"));
			System.out.println("video w1: " + context.getBean(MediaVideoService.class).getVideo("w1"));
		}
	}

}
