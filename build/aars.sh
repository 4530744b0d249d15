#!/bin/bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the class path and
# makes R (app and AAR packages) and the resource package that Robolectric reads, with Debian's aapt.
set -e
export LC_ALL=C
T="$1"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=(-S "$ROOT/src/main/res")
PKGS=com.qamaster.android:com.dk.tools
for file in "$T"/aars/*.aar; do
  aar="${file%.aar}/"
  [ -d "$aar" ] || (mkdir -p "$aar" && cd "$aar" && unzip -qo "$file")
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && (cd "$T/classes" && unzip -qo "$jar" -x 'META-INF/*' || [ $? = 11 ])
  done
  if [ -d "$aar"res ]; then
    RES+=(-S "$aar"res)
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$PKGS" -M "$ROOT/src/main/AndroidManifest.xml" \
  "${RES[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.brilanex.yutang
PROPS
