package com.jz.jar.media.repository;

import javax.sql.DataSource;

import org.jooq.DSLContext;
import org.jooq.SQLDialect;
import org.jooq.impl.DSL;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Base of the media repositories: both accessors work on the caller's DataSource for the media
 * database.
 */
public abstract class MediaBaseRepository {

	protected DSLContext	mediaCtx;

	protected JdbcTemplate	mediaJdbcTemplate;

	@Autowired
	public void setMediaDataSource(DataSource dataSource) {
		mediaCtx = DSL.using(dataSource, SQLDialect.MARIADB);
		mediaJdbcTemplate = new JdbcTemplate(dataSource);
	}

}
