#!/usr/bin/env bash
# Starts a throwaway PostgreSQL cluster on localhost:5432 (trust authentication for local connections,
# so user postgres connects with any password) and creates the databases rh_employee and elvetec from
# src/main/resources/<base>.sql. Run as root, with no input; installs Debian's postgresql where initdb
# is missing. A second run while the server runs does no harm.
set -e
cd "$(dirname "$0")/.."
bin() { ls -d /usr/lib/postgresql/*/bin 2>/dev/null | sort -V | tail -n 1; }
if [ ! -x "$(bin)/initdb" ]; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q postgresql
    # the package may start its own cluster on 5432: ours takes its place
    for v in /etc/postgresql/*/main; do [ -d "$v" ] && pg_ctlcluster "$(basename "$(dirname "$v")")" main stop || true; done
fi
PGBIN=$(bin)
export PGOPTIONS="-c client_min_messages=warning"
DATA=/tmp/backend-pgdata
if ! "$PGBIN/pg_isready" -q -h localhost -p 5432; then
    rm -rf "$DATA"
    install -d -o postgres -g postgres "$DATA"
    su postgres -c "$PGBIN/initdb -D $DATA -U postgres -A trust" >/dev/null
    su postgres -c "$PGBIN/pg_ctl -D $DATA -l $DATA/server.log -w -o '-p 5432 -k $DATA -c listen_addresses=localhost' start"
fi
for base in rh_employee elvetec; do
    if [ -z "$("$PGBIN/psql" -h localhost -U postgres -tAc "select 1 from pg_database where datname='$base'")" ]; then
        "$PGBIN/psql" -h localhost -U postgres -q -c "create database $base"
    fi
    "$PGBIN/psql" -h localhost -U postgres -d "$base" -q -v ON_ERROR_STOP=1 -f "src/main/resources/$base.sql"
done
