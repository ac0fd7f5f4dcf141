#!/usr/bin/env bash
# Installs what is missing, starts PostgreSQL (with PostGIS) and the local Parse Server on
# 127.0.0.1:1337 in the background, and waits until it answers. Running it twice is harmless.
set -euo pipefail
cd "$(dirname "$0")"

need=""
command -v aapt >/dev/null || need="$need aapt"
[ -f /usr/share/android-framework-res/framework-res.apk ] || need="$need android-framework-res"
[ -x /usr/lib/postgresql/15/bin/postgres ] || need="$need postgresql"
[ -f /usr/share/postgresql/15/extension/postgis.control ] || need="$need postgresql-15-postgis-3"
if [ -n "$need" ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $need >/dev/null
fi
[ -d node_modules/parse-server ] || npm ci --no-audit --no-fund

pg_lsclusters -h | grep -q '^15 *main' || pg_createcluster 15 main >/dev/null
pg_lsclusters -h | grep -q '^15 *main .*online' || pg_ctlcluster 15 main start
psql_() { runuser -u postgres -- psql -qtA "$@"; }
for i in $(seq 1 30); do psql_ -c 'select 1' >/dev/null 2>&1 && break; sleep 1; done
[ "$(psql_ -c "select 1 from pg_roles where rolname='parse'")" = 1 ] \
  || psql_ -c "create role parse login password 'parse'"
[ "$(psql_ -c "select 1 from pg_database where datname='parse'")" = 1 ] \
  || psql_ -c "create database parse owner parse"
psql_ -d parse -c 'set client_min_messages=warning' -c 'create extension if not exists postgis'

up() { curl -s -o /dev/null -H 'X-Parse-Application-Id: cougarhookups' http://127.0.0.1:1337/parse/health; }
if ! up; then
  nohup node server.js > server.log 2>&1 &
  for i in $(seq 1 90); do up && break; sleep 1; done
  up || { cat server.log; exit 1; }
fi
echo "backend up on http://127.0.0.1:1337/parse"
