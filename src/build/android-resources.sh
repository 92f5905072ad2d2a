#!/bin/bash
# Generic Android step for the Maven build (run by exec-maven-plugin in generate-sources).
#  - unpacks every target/aar-files/*.aar (copied there by maven-dependency-plugin) into target/aars/<name>/
#    and unzips its classes.jar and libs/*.jar into target/classes
#  - every unpacked AAR contributes res/ (as an overlay), assets/ (packed into resources.ap_)
#    and, if it has symbols, its manifest package (-> --extra-packages, so library code finds its R)
#  - aapt 1 compiles src/main/res + AAR res into target/resources.ap_ and writes R.java files
#  - writes com/android/tools/test_config.properties for Robolectric
# Usage: android-resources.sh <basedir> <build-dir> <framework-res.apk> <extra-packages (colon separated, may be empty)>
set -euo pipefail
BASEDIR=$1; BUILD=$2; FRAMEWORK=$3; EXTRA=${4:-}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
GEN=$BUILD/generated-sources/aapt
CFG=$BUILD/generated-test-resources/robolectric/com/android/tools
APK=$BUILD/resources.ap_

CLASSES=$BUILD/classes
mkdir -p "$BUILD/aars" "$CLASSES"
shopt -s nullglob
for f in "$BUILD"/aar-files/*.aar; do
  d=$BUILD/aars/$(basename "$f" .aar)
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    # aapt2-era AAR values that aapt 1 rejects (AAR copies only):
    #  - <attr name="android:x" format="..."/> inside <declare-styleable> (constraintlayout 2.x) reads as a
    #    redefinition of android:x: drop the format
    #  - <id name="x"/> (lifecycle 2.3, savedstate 1.1): aapt 1 knows only <item type="id" name="x"/>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/(<attr[^>]*) format="[^"]*"([^>]*name="android:[^"]*")/\1\2/g' \
        -e 's/(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g' \
        -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
      #  - forward references to ids declared later in the same layout (material 1.4): "@id/x" -> "@+id/x"
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
    fi
    touch "$d/.unpacked"
  fi
  # keep META-INF: *.kotlin_module files there let kotlinc find top-level declarations of Kotlin AARs
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$CLASSES" || [ $? -eq 1 ]; fi  # 1: warnings only (an empty classes.jar)
  done
done

res_args=(-S "$BASEDIR/src/main/res")
asset_args=()
[ -d "$BASEDIR/src/main/assets" ] && asset_args+=(-A "$BASEDIR/src/main/assets")
pkgs=()
[ -n "$EXTRA" ] && IFS=: read -r -a pkgs <<< "$EXTRA"
for d in "$BUILD"/aars/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  [ -d "$d/assets" ] && asset_args+=(-A "$d/assets")
  # library code references <its package>.R only if the AAR has symbols (non-empty R.txt)
  if [ -f "$d/AndroidManifest.xml" ] && { [ -s "$d/R.txt" ] || [ -d "$d/res" ]; }; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"; mkdir -p "$GEN" "$CFG"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" -F "$APK" \
  ${extra:+--extra-packages "$extra"}
# Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys; android_merged_assets and
# android_merged_resources are not read: assets reach it inside resources.ap_ (aapt -A above)
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
PROPS
# (quiet on success, so that `mvn -q` stays quiet)
