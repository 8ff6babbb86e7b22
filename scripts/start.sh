#!/usr/bin/env bash
# The start: the stand-in backend with the sample data on 127.0.0.1, then the app launched under
# Robolectric against it, printing what the landing screen shows. Usage: bash scripts/start.sh [port]
set -euo pipefail
cd "$(dirname "$0")/.."
port=${1:-8080}
java stubs/BackendStandIn.java "$port" stubs/sample-data &
backend=$!
trap 'kill $backend' EXIT
until curl -s -o /dev/null "http://127.0.0.1:$port/user"; do sleep 0.5; done
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DbackendUrl="http://127.0.0.1:$port/"
