#!/usr/bin/env bash
# Builds the app and runs its tests on a clean checkout: installs Debian's aapt2 and
# framework-res.apk where missing, then Maven fetches the rest.
set -euo pipefail
cd "$(dirname "$0")"
need=()
command -v aapt2 >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
if [ ${#need[@]} -gt 0 ]; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq && $SUDO apt-get install -y -qq "${need[@]}"
fi
mvn -B test "$@"
