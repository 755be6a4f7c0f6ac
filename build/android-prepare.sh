#!/usr/bin/env bash
# Android build steps Maven has no plugin for. Called by maven-antrun-plugin in generate-sources.
# Needs Debian's aapt2 + API 29 framework-res.apk + unzip:  apt-get install -y aapt android-framework-res unzip
#   in : target/aar-files/*.aar (maven-dependency-plugin:copy-dependencies), src/main/AndroidManifest.xml, src/main/res, src/main/assets
#   out: target/classes/              the classes of every AAR (classes.jar + libs/*.jar), on both class paths
#        target/generated-sources/r/  R.java for the app package, every AAR package and the extra packages (same ids)
#        target/resources.ap_         compiled resources + binary manifest + assets, read by Robolectric
# usage: build/android-prepare.sh <basedir> <build-dir> [extra R packages, colon-separated] [framework apk for -I]
set -euo pipefail
BASEDIR=${1:?basedir}; TARGET=${2:?build dir}; EXTRA_R=${3:-}
FRAMEWORK=${4:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt2 unzip; do
  command -v "$tool" >/dev/null || { echo "$tool missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# 1. unpack the AARs; their classes go to target/classes
AAR=$TARGET/aar; CLASSES=$TARGET/classes
rm -rf "$AAR"; mkdir -p "$AAR" "$CLASSES"
for f in "$TARGET"/aar-files/*.aar; do
  d=$AAR/$(basename "$f" .aar); mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$CLASSES" -x 'META-INF/*'; fi
  done
done

# 2. aapt2 compile: every AAR's res/, then the app's res/
WORK=$TARGET/aapt2; GEN=$TARGET/generated-sources/r
rm -rf "$WORK" "$GEN"; mkdir -p "$WORK" "$GEN"
BASE=(); LIBS=(); PKGS=(); ASSETS=()
for d in $(find "$AAR" -mindepth 1 -maxdepth 1 -type d | sort); do
  name=$(basename "$d"); has_res=
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # the support library is there for the classes of libraries built on it; androidx holds its resources.
  # appcompat-v7's go under all others (AndroidX wins on same names) for the names AndroidX appcompat dropped;
  # its enum/flag attrs become references to AndroidX's (aapt2 refuses two differing definitions of an attr);
  # its layouts name android.support classes where AndroidX's of the same names name androidx ones, so they are
  # renamed support_* and its R (step 4) points at them
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [[ "$pkg" == android.support.v7.appcompat ]]; then
    perl -0pi -e 's{<attr name="([^"]+)">.*?</attr>}{<attr name="$1"/>}gs' "$d/res/values/values.xml"
    for f in "$d"/res/layout*/*.xml; do
      sed -i 's|@layout/|@layout/support_|g' "$f"; mv "$f" "$(dirname "$f")/support_$(basename "$f")"
    done
    aapt2 compile --dir "$d/res" -o "$WORK/$name.flata"
    BASE+=(-R "$WORK/$name.flata"); has_res=1
  elif [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [[ "$pkg" != android.support.* ]]; then
    aapt2 compile --dir "$d/res" -o "$WORK/$name.flata"
    LIBS+=(-R "$WORK/$name.flata"); has_res=1
  fi
  if [ -n "$has_res" ] || [ -s "$d/R.txt" ]; then
    PKGS+=("$pkg")
  fi
  if [ -d "$d/assets" ]; then ASSETS+=(-A "$d/assets"); fi
done
if [ -n "$EXTRA_R" ]; then IFS=: read -r -a MORE <<< "$EXTRA_R"; PKGS+=("${MORE[@]}"); fi
aapt2 compile --dir "$BASEDIR/src/main/res" -o "$WORK/app.flata"
if [ -d "$BASEDIR/src/main/assets" ]; then ASSETS=(-A "$BASEDIR/src/main/assets" "${ASSETS[@]}"); fi

# 3. aapt2 link; -R overlays, the last wins: appcompat-v7 first, then the other libraries, the app last
aapt2 link -o "$TARGET/resources.ap_" \
  -I "$FRAMEWORK" \
  --manifest "$BASEDIR/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${BASE[@]}" "${LIBS[@]}" -R "$WORK/app.flata" "${ASSETS[@]}" \
  --java "$GEN" --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)" \
  2> "$WORK/link.log" || { cat "$WORK/link.log" >&2; exit 1; }

# 4. appcompat-v7's R: its layouts are its own support_* copies
R7=$GEN/android/support/v7/appcompat/R.java
if [ -f "$R7" ]; then
  perl -0pi -e 's{(class layout \{.*?\n  \})}{my $b = $1; my %s = $b =~ /int support_(\w+)=(0x\w+);/g;
    $b =~ s/int (\w+)=0x\w+;/exists $s{$1} ? "int $1=$s{$1};" : $&/ge; $b}se' "$R7"
fi
echo "android-prepare: $(ls "$AAR" | wc -l) AARs, $(find "$GEN" -name R.java | wc -l) R.java, $TARGET/resources.ap_"
