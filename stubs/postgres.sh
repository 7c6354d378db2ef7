#!/usr/bin/env bash
# Starts the real PostgreSQL server from Debian's packages, as the stand-in for the customer
# profile server of TestDB.executeQuery: a new cluster in a temporary folder, listening on
# 127.0.0.1:55432 only (the pom's avayadb.url), loaded with stubs/avayadb.sql. Run again, it
# starts afresh. Needs the postgresql package.
set -eu
here=$(cd "$(dirname "$0")" && pwd)
bin=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -n 1)
data=${PGDATA_DIR:-/tmp/backend-pgdata}
as=()
if [ "$(id -u)" = 0 ]; then as=(runuser -u postgres --); fi
"${as[@]}" "$bin/pg_ctl" -D "$data" -m fast stop >/dev/null 2>&1 || true
rm -rf "$data" && mkdir -p "$data"
[ "$(id -u)" = 0 ] && chown postgres "$data"
"${as[@]}" "$bin/initdb" -D "$data" -U postgres --auth-local=trust --auth-host=scram-sha-256 >/dev/null
"${as[@]}" "$bin/pg_ctl" -D "$data" -l "$data/server.log" -w \
	-o "-p 55432 -c listen_addresses=127.0.0.1 -k $data" start >/dev/null
"${as[@]}" "$bin/psql" -h "$data" -p 55432 -U postgres -d postgres -q -v ON_ERROR_STOP=1 <"$here/avayadb.sql"
echo "PostgreSQL is up on 127.0.0.1:55432 with avayadb"
