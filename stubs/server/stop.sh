#!/usr/bin/env bash
# Stops the server that start.sh started (by the pid it wrote).
here="$(cd "$(dirname "$0")" && pwd)"
setting="$here/../../src/main/java/com/ixranix/simplecalculator/calculator/di/ServiceModules.kt"
port=$(sed -n 's|.*BASE_URL = "http://localhost:\([0-9]*\)/".*|\1|p' "$setting")
pidfile="${TMPDIR:-/tmp}/calculator-server-$port.pid"
if [ -f "$pidfile" ]; then
  kill "$(cat "$pidfile")" 2>/dev/null || true
  rm -f "$pidfile"
fi
