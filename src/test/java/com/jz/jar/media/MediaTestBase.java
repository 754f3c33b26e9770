package com.jz.jar.media;

import com.jz.example.media.MediaExample;
import com.jz.jooq.media.Media;

import javax.sql.DataSource;

import org.jooq.Table;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/** Wires the library as the example's caller does, and empties every media table before each test. */
abstract class MediaTestBase {

	static final AnnotationConfigApplicationContext CONTEXT = MediaExample.context();

	static final JdbcTemplate JDBC = new JdbcTemplate(CONTEXT.getBean(DataSource.class));

	@BeforeEach
	void emptyTables() {
		for (Table<?> table : Media.MEDIA.getTables()) {
			JDBC.update("DELETE FROM " + table.getName());
		}
	}

	static <T> T bean(Class<T> type) {
		return CONTEXT.getBean(type);
	}

}
