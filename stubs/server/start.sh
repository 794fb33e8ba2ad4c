#!/usr/bin/env bash
# Starts the local server of the app's remote services (Server.java, loopback only) in the
# background, on the port of the app's one base-URL setting (ServiceModules.BASE_URL), and waits
# until it answers. stop.sh stops it. Needs java (17+) and tesseract (Debian's tesseract-ocr).
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
setting="$here/../../src/main/java/com/ixranix/simplecalculator/calculator/di/ServiceModules.kt"
port=$(sed -n 's|.*BASE_URL = "http://localhost:\([0-9]*\)/".*|\1|p' "$setting")
run="${TMPDIR:-/tmp}/calculator-server-$port"

answers() {
  (exec 3<>"/dev/tcp/127.0.0.1/$port" && printf 'GET /live HTTP/1.0\r\n\r\n' >&3 && grep -q '"success"' <&3) 2>/dev/null
}

if answers; then
  echo "server already answers on port $port"
  exit 0
fi
nohup java "$here/Server.java" "$port" "$here/rates.txt" > "$run.log" 2>&1 &
echo $! > "$run.pid"
for _ in $(seq 120); do
  if answers; then
    echo "server answers on port $port (pid $(cat "$run.pid"))"
    exit 0
  fi
  kill -0 "$(cat "$run.pid")" 2>/dev/null || break
  sleep 0.5
done
echo "server did not start; see $run.log" >&2
exit 1
