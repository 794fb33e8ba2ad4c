#!/usr/bin/env bash
# Run by Maven (process-resources) after the AARs were copied to target/aars:
#  1. merges classes.jar (+ libs/*.jar) of every AAR into target/classes (this module's artifact)
#  2. extracts each AAR's res/, patches it for Debian's API-29 framework-res.apk (drops -v30+
#     folders, deletes lines with android:lStar, expands <macro>s), compiles it with aapt2 into
#     target/res-compiled/<aar>.zip and lists the AAR's package (its R class) in
#     target/packages.txt. The app's link (app/link-res.sh) reads both.
# Skipped while target/prepared.stamp is newer than pom.xml and this script.
set -euo pipefail
cd "$(dirname "$0")"
T=target
if [ -f $T/prepared.stamp ] && [ $T/prepared.stamp -nt pom.xml ] && [ $T/prepared.stamp -nt prepare.sh ]; then
  exit 0
fi
command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf $T/classes $T/unpacked $T/res-compiled
mkdir -p $T/classes $T/unpacked $T/res-compiled
: > $T/packages.txt
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/unpacked/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' AndroidManifest.xml R.txt 'res/*' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d $T/classes
  done
  rm -f "$dir"/classes.jar; rm -rf "$dir"/libs
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
    find "$dir/res" -maxdepth 1 -type d -regextype posix-extended \
         -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
    { grep -rl 'android:lStar' "$dir/res" || true; } | xargs -r sed -i '/android:lStar/d'
    python3 expand-macros.py "$dir/res"
    aapt2 compile --dir "$dir/res" -o "$T/res-compiled/$name.zip" 2> "$T/res-compiled/$name.log" \
      || { echo "aapt2 compile failed for $name"; cat "$T/res-compiled/$name.log"; exit 1; }
  fi
  if [ -s "$dir/R.txt" ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> $T/packages.txt
  fi
done
rm -rf $T/classes/META-INF/MANIFEST.MF $T/classes/module-info.class $T/classes/META-INF/versions
sort -u -o $T/packages.txt $T/packages.txt
touch $T/prepared.stamp
echo "AAR classes merged into $T/classes; compiled res of $(ls $T/res-compiled/*.zip | wc -l) AARs; $(wc -l < $T/packages.txt) R packages"
