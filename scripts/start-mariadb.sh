#!/usr/bin/env bash
# Gives the tests and the example a MariaDB on localhost: installs Debian's mariadb-server where it
# is absent, starts it, creates the user MEDIA_DB_USER (password MEDIA_DB_PASSWORD) and loads the
# shipped schema into a fresh `media` database.
set -euo pipefail
cd "$(dirname "$0")/.."
user=${MEDIA_DB_USER:-media}
password=${MEDIA_DB_PASSWORD:-media}
sudo=$([ "$(id -u)" = 0 ] || echo sudo)
if ! command -v mariadbd >/dev/null; then
	$sudo apt-get update -q
	$sudo env DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
$sudo mariadb-admin ping >/dev/null 2>&1 || $sudo service mariadb start
$sudo mariadb <<SQL
DROP DATABASE IF EXISTS media;
CREATE DATABASE media;
CREATE USER IF NOT EXISTS '$user'@'%' IDENTIFIED BY '$password';
GRANT ALL ON media.* TO '$user'@'%';
SQL
$sudo mariadb media < src/main/resources/media.sql
