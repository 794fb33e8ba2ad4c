#!/usr/bin/env bash
# Run by Maven (generate-sources); arg 1 = the build folder (target/ by default), arg 2 = the list
# of sources left out (excluded-sources.txt by default).
#  1. ../src/main/java minus the files that the list names -> $1/src-main (hard links)
#  2. ../src/main/res -> aapt2 compile; aapt2 link against Debian's framework-res.apk with every
#     AAR's compiled res (../android-libs/target) -> $1/aapt/app.ap_ and R.java for the app and
#     for every library package ($1/generated-sources/r), then fix-r.py
#  3. $1/aapt/test-config/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
HERE=$(cd "$(dirname "$0")" && pwd)
ROOT=$(cd "$HERE/.." && pwd)
OUT=$(mkdir -p "$1" && cd "$1" && pwd)
LIBS=$ROOT/android-libs/target
FW=/usr/share/android-framework-res/framework-res.apk
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$LIBS/packages.txt" ] || { echo "android-libs not prepared: build from the root pom" >&2; exit 1; }

python3 - "$ROOT/src/main/java" "$OUT/src-main" "${2:-$HERE/excluded-sources.txt}" <<'PY'
import os, shutil, sys
src, dst, listfile = sys.argv[1:4]
excluded = set()
for line in open(listfile, encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if line:
        excluded.add(line.rstrip('/'))
def is_excluded(rel):
    parts = rel.split('/')
    return any('/'.join(parts[:i]) in excluded for i in range(1, len(parts) + 1))
shutil.rmtree(dst, ignore_errors=True)
n = 0
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), src)
        if is_excluded(rel):
            continue
        os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
        os.link(os.path.join(d, f), os.path.join(dst, rel))
        n += 1
print(f'[prepare-sources] {n} source files in the build, {len(excluded)} entries excluded')
PY

A=$OUT/aapt
GEN=$OUT/generated-sources/r
rm -rf "$A" "$GEN"
mkdir -p "$A/test-config/com/android/tools" "$GEN"
aapt2 compile --dir "$ROOT/src/main/res" -o "$A/app.zip" 2> "$A/compile.log" || { cat "$A/compile.log" >&2; exit 1; }
libs=()
for z in "$LIBS"/res-compiled/*.zip; do libs+=(-R "$z"); done
# the library packages of this tree whose classes use their own R
OWN=com.talroza.apero.languageopen:com.ads.control:com.calrorex.mobiluck
# libraries first as overlays, the app's own resources last so they win
aapt2 link -o "$A/app.ap_" -I "$FW" \
  --manifest "$ROOT/src/main/AndroidManifest.xml" \
  --java "$GEN" \
  --extra-packages "$(paste -sd: "$LIBS/packages.txt"):$OWN" \
  --auto-add-overlay \
  "${libs[@]}" -R "$A/app.zip" 2> "$A/link.log" \
  || { cat "$A/link.log" >&2; exit 1; }
(cd "$LIBS" && python3 "$HERE/fix-r.py" "$GEN")
cat > "$A/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$A/app.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.ixranix.simplecalculator.calculator
PROPS
