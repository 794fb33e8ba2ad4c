#!/usr/bin/env bash
# Builds the app and runs its tests on a clean checkout: installs Debian's aapt2,
# framework-res.apk and tesseract-ocr where missing, then Maven fetches the rest. The local
# server of the app's remote services (stubs/server) runs while the tests do.
set -euo pipefail
cd "$(dirname "$0")"
need=()
command -v aapt2 >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v tesseract >/dev/null || need+=(tesseract-ocr)
if [ ${#need[@]} -gt 0 ]; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq && $SUDO apt-get install -y -qq "${need[@]}"
fi
stubs/server/start.sh
trap stubs/server/stop.sh EXIT
mvn -B test "$@"
