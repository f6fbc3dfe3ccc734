#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R.java and the resource package (app.ap_) with Debian's aapt.
# Called by Maven (generate-sources) with the build directory; the AARs were copied there by maven-dependency-plugin.
set -euo pipefail
T="$1"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() { # aar, destination of its classes
  local aar="$1" dest="$2" tmp
  tmp="$T/aar-x/$(basename "$aar" .aar)"
  if [ ! -d "$tmp" ]; then
    mkdir -p "$tmp"
    unzip -qo "$aar" -d "$tmp"
  fi
  mkdir -p "$dest"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$dest" 2>/dev/null ||
      [ $? = 11 ] # 11: an excluded name was not in that jar
  done
  return 0
}

STAMP="$T/aar-x/.done"
if [ ! -f "$STAMP" ]; then
  for aar in "$T"/aars/main/*.aar; do unpack "$aar" "$T/classes"; done
  for aar in "$T"/aars/all/*.aar; do
    [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" "$T/test-aar-classes"
  done
  # library resources, with the fix-ups aapt v1 needs
  rm -rf "$T/aar-res"; mkdir -p "$T/aar-res"
  for aar in "$T"/aars/main/*.aar; do
    x="$T/aar-x/$(basename "$aar" .aar)"
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
      cp -r "$x/res" "$T/aar-res/$(basename "$aar" .aar)"
    fi
  done
  find "$T/aar-res" -path '*/values*/*.xml' -print0 | xargs -0 sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g'
  touch "$STAMP"
fi
mkdir -p "$T/classes" "$T/test-aar-classes"

# every id named in any res folder, declared once (material names ids before declaring them)
IDS="$T/aar-ids/res/values"; mkdir -p "$IDS"
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$ROOT/src/main/res" "$T/aar-res" 2>/dev/null | sed -E 's/@\+?id\///' | sort -u |
    sed -E 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS/ids.xml"

RES_ARGS=(-S "$ROOT/src/main/res")
PKGS=()
for d in "$T"/aar-res/*; do
  [ -d "$d" ] || continue
  RES_ARGS+=(-S "$d")
done
for aar in "$T"/aars/main/*.aar; do
  x="$T/aar-x/$(basename "$aar" .aar)"
  if [ -s "$x/R.txt" ]; then
    PKGS+=("$(grep -oE 'package="[^"]+"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
RES_ARGS+=(-S "$T/aar-ids/res")
ASSETS=()
[ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${PKGS[*]}" | sort -u | paste -sd:)" \
  -F "$T/app.ap_"
