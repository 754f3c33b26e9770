-- Schema of the media database; the build generates jOOQ's classes from it.
CREATE TABLE video (
	wid VARCHAR(64) NOT NULL PRIMARY KEY,
	title VARCHAR(255)
);

CREATE TABLE playlist (
	pid VARCHAR(64) NOT NULL PRIMARY KEY,
	title VARCHAR(255),
	video_cnt INT,
	watch_cnt INT NOT NULL DEFAULT 0,
	update_time BIGINT
);

CREATE TABLE question_option (
	qid VARCHAR(64) NOT NULL,
	oid VARCHAR(64) NOT NULL,
	content VARCHAR(255),
	is_right INT NOT NULL DEFAULT 0,
	PRIMARY KEY (qid, oid)
);

CREATE TABLE quiz (
	qzid VARCHAR(64) NOT NULL PRIMARY KEY,
	title VARCHAR(255),
	is_online TINYINT NOT NULL DEFAULT 0
);

CREATE TABLE quiz_student_score (
	suid VARCHAR(64) NOT NULL,
	week VARCHAR(16) NOT NULL,
	qzid VARCHAR(64) NOT NULL,
	score INT,
	total_score INT,
	PRIMARY KEY (suid, week, qzid)
);

CREATE TABLE topic (
	cid VARCHAR(64) NOT NULL PRIMARY KEY,
	name VARCHAR(255),
	status INT NOT NULL DEFAULT 0
);

CREATE TABLE user_play_history (
	uid VARCHAR(64) NOT NULL,
	pid VARCHAR(64) NOT NULL,
	wid VARCHAR(64),
	play_length INT,
	next_wid VARCHAR(64),
	create_time BIGINT,
	PRIMARY KEY (uid, pid)
);

CREATE TABLE day_play_setting (
	day VARCHAR(16) NOT NULL,
	lid VARCHAR(64) NOT NULL,
	pid VARCHAR(64) NOT NULL,
	PRIMARY KEY (day, lid, pid)
);

CREATE TABLE quiz_classify (
	lid VARCHAR(64) NOT NULL,
	week VARCHAR(16) NOT NULL,
	qzid VARCHAR(64) NOT NULL,
	PRIMARY KEY (lid, week)
);

-- type holds a DbField name(): everday or special.
CREATE TABLE playlist_relation (
	lid VARCHAR(64) NOT NULL,
	cid VARCHAR(64) NOT NULL,
	pid VARCHAR(64) NOT NULL,
	type VARCHAR(16) NOT NULL,
	PRIMARY KEY (lid, cid, pid, type)
);

CREATE TABLE special_practice_history (
	suid VARCHAR(64) NOT NULL,
	pid VARCHAR(64) NOT NULL,
	target_cnt INT,
	video_cnt INT,
	next_wid VARCHAR(64),
	update_time BIGINT,
	PRIMARY KEY (suid, pid)
);
