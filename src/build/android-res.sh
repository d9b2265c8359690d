#!/usr/bin/env bash
# Usage: android-res.sh BASEDIR APP_PACKAGE   (run by exec-maven-plugin in generate-sources)
# maven-dependency-plugin has already copied every resolved AAR to target/aars/ (test-only ones to
# target/test-aars/). This script unzips each AAR and
#  1. copies its res/ to target/android/res/<aar>/, rewriting the few aapt2-only constructs aapt 1 rejects,
#  2. extracts its classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes),
#  3. runs Debian's aapt (1) once over app res + all library res, linked against framework-res.apk (API 29):
#     R.java for the app and for every library package (--extra-packages) + target/android/resources.ap_,
#  4. writes com/android/tools/test_config.properties (Robolectric binary-resources mode) into target/test-classes.
set -euo pipefail
BASEDIR=$(cd "$1" && pwd); B=$BASEDIR/target; PKG=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
OUT=$B/android; GEN=$B/generated-sources/r
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/res" "$OUT/assets" "$GEN" "$B/classes" "$B/test-classes/com/android/tools"
resdirs=(); pkgs=()
for scope in aars test-aars; do
  [ -d "$B/$scope" ] || continue
  dest=$B/classes; [ $scope = test-aars ] && dest=$B/test-classes
  for aar in "$B/$scope"/*.aar; do
    n=$(basename "$aar" .aar); d=$OUT/aar/$n/
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      cp -r "$d/res" "$OUT/res/$n"
      # framework-res.apk is API 29: drop -v30+ qualified dirs (runtime falls back to the unversioned ones)
      find "$OUT/res/$n" -mindepth 1 -maxdepth 1 -type d | { grep -E -- '-v(3[0-9]|[4-9][0-9])(-|$)' || true; } | xargs -r rm -rf
      # androidx.core >= 1.7 declares <attr name="android:lStar"/> (API 31) in ColorStateListItem; a local attr
      # named android_lStar yields the same R field name (ColorStateListItem_android_lStar) that core's classes read
      { grep -rl 'name="android:lStar"' "$OUT/res/$n" || true; } | xargs -r sed -i 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g'
      # aapt2-isms aapt 1 rejects: <id name="x"/> shorthand; format="..." on a framework attr inside a styleable;
      # a percentage in <dimen> (material 1.9)
      find "$OUT/res/$n" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      # aapt2-only <macro name="m">value</macro> (material >= 1.8): inline every @macro/m, then drop the macros
      if grep -rqs '<macro ' "$OUT/res/$n"; then
        grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$OUT/res/$n" \
          | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' \
          | awk -F'\t' '{ v=$2; gsub(/[\\&~]/, "\\\\&", v); printf "s~@macro/%s([^A-Za-z0-9_.]|$)~%s\\1~g\n", $1, v }' > "$OUT/macros-$n.sed"
        grep -rlE '@macro/|<macro ' "$OUT/res/$n" | xargs -r sed -i -E -f "$OUT/macros-$n.sed" -e '/<macro name=.*<\/macro>/d'
      fi
      resdirs+=(-S "$OUT/res/$n")
    fi
    if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$OUT/assets/"; fi
    # every library whose R.txt is non-empty needs its own R class at run time
    if [ -s "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
    done
  done
done
# aapt 1 wants an @+id declared before any @id use in the same file (aapt2 doesn't): declare all ids up front
mkdir -p "$OUT/res/zz-ids/values"
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$BASEDIR/src/main/res" "$OUT/res" | sort -u | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'; echo '</resources>'; } > "$OUT/res/zz-ids/values/ids.xml"
resdirs+=(-S "$OUT/res/zz-ids")
if [ -d "$BASEDIR/src/main/assets" ]; then cp -r "$BASEDIR/src/main/assets/." "$OUT/assets/"; fi
# a package whose R class the sources already hold (androidx.cardview) gets no second one
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$PKG" | sort -u | while read -r p; do
  [ -f "$BASEDIR/src/main/java/${p//.//}/R.java" ] || echo "$p"; done | paste -sd:)
cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$BASEDIR/src/main/res" "${resdirs[@]}" -A "$OUT/assets" \
  --extra-packages "$extra" -J "$GEN" -F "$OUT/resources.ap_")
printf '%q ' "${cmd[@]}" > "$OUT/aapt-cmd.txt"
"${cmd[@]}"
# Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys; assets travel inside the apk (-A)
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
