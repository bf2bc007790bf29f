#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs Maven copied to target/aar, jetifies those that still
# name android.support, puts their classes on the main (or test) class path, links the app's and the
# libraries' resources with aapt v1 into target/app.ap_ and writes R for the app and each library package.
set -euo pipefail
T="$1"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
X="$T/aar-x"
mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  d="$X/$name"
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -ac 'android/support/' >/dev/null \
     && ! unzip -p "$d/classes.jar" | grep -ac 'androidx/' >/dev/null; then
    java -cp "$T/jetifier/*" tools/Jetify.java "$aar" "$T/aar/$name.jetified" 2>/dev/null
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$T/aar/$name.jetified" -d "$d"
  fi
  case "$name" in monitor-*|espresso-idling-resource-*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*' >/dev/null
  done
  # Fix-ups aapt v1 needs on library resources.
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  touch "$d/.done"
done
RES=(-S src/main/res)
for d in "$X"/*/; do
  case "$(basename "$d")" in monitor-*|espresso-idling-resource-*) continue ;; esac
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
mkdir -p "$T/r-symbols"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${RES[@]}" "${ASSETS[@]}" \
  --custom-package com.belvoro.player -J "$T/generated-sources/r" --output-text-symbols "$T/r-symbols" -F "$T/app.ap_"
python3 tools/library-r.py "$T/r-symbols/R.txt" "$X" "$T/generated-sources/r"
