#!/bin/sh
# Unpacks the AARs Maven copied (classes onto the class paths, res for aapt), runs aapt on the app's
# manifest and res, writes the app's R and one R per library package, and Robolectric's test config.
set -e
JAR="$1"; T="$2"; BASE="$3"
APP_PKG=all.backup.restore
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/aapt/libres" "$T/generated-sources/r"

extract() { # archive dest
  if command -v unzip >/dev/null 2>&1; then unzip -qo "$1" -d "$2"; else (cd "$2" && "$JAR" xf "$1"); fi
}

for kind in main test; do
  [ -d "$T/aar-files/$kind" ] || continue
  if [ $kind = main ]; then CL="$T/classes"; else CL="$T/test-classes"; fi
  for f in "$T/aar-files/$kind"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    d="$T/aar/$kind/$name"
    sum=$(cksum < "$f")
    if [ -f "$d.stamp" ] && [ "$(cat "$d.stamp")" = "$sum" ]; then continue; fi
    rm -rf "$d"; mkdir -p "$d"
    extract "$f" "$d"
    [ -f "$d/classes.jar" ] && extract "$d/classes.jar" "$CL"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && extract "$j" "$CL"; done
    rm -rf "$T/aapt/libres/$name"
    if [ $kind = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      mkdir -p "$T/aapt/libres/$name"
      cp -r "$d/res" "$T/aapt/libres/$name/"
      find "$T/aapt/libres/$name" -name '*.xml' -exec sed -E -i \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/"@id\//"@+id\//g' \
        -e 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g' {} +
    fi
    echo "$sum" > "$d.stamp"
  done
done

AP="$T/aapt/resources.ap_"
MANIFEST="$BASE/src/main/AndroidManifest.xml"
RES="$BASE/src/main/res"
if [ ! -f "$AP" ] || [ -n "$(find "$MANIFEST" "$RES" "$T/aar" "$0" -newer "$AP" 2>/dev/null | head -1)" ]; then
  LIBS=""
  for r in "$T"/aapt/libres/*/res; do [ -d "$r" ] && LIBS="$LIBS -S $r"; done
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
  # shellcheck disable=SC2086
  aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S "$RES" $LIBS -I "$FRAMEWORK" \
    -J "$T/generated-sources/r" -F "$AP" 2>&1 | grep -v 'nothing matches overlay file' || true
  [ -f "$AP" ] || { echo "aapt failed" >&2; exit 1; }
  RJ="$T/generated-sources/r/$(echo $APP_PKG | tr . /)/R.java"
  [ -f "$RJ" ] || { echo "aapt wrote no R" >&2; exit 1; }
  sed -i 's/public static final class /public static class /' "$RJ"
  classes=$(grep -oE 'public static class [a-z_]+' "$RJ" | awk '{print $4}')
  for m in "$T"/aar/main/*/AndroidManifest.xml; do
    dir=$(dirname "$m")
    [ -s "$dir/R.txt" ] || continue
    pkg=$(grep -oE 'package="[^"]+"' "$m" | head -1 | sed 's/package="//;s/"//')
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] || continue
    out="$T/generated-sources/r/$(echo "$pkg" | tr . /)"
    mkdir -p "$out"
    {
      echo "package $pkg;"
      echo "public final class R {"
      for c in $classes; do echo "  public static final class $c extends $APP_PKG.R.$c {}"; done
      echo "}"
    } > "$out/R.java"
  done
fi

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$AP
android_custom_package=$APP_PKG
EOF
