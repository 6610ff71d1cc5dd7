#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar: their classes into target/classes, their resources
# into one aapt run that writes R (for the app and each library) and the resource apk that Robolectric reads.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes generated-sources/r aar/x
args=() packages=()
for f in aar/*.aar; do
  d=aar/x/$(basename "$f" .aar)
  rm -rf "$d" && unzip -qo "$f" classes.jar 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] && args+=(-S "$d/res")
  [ -s "$d/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${args[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r -F resources.apk
mkdir -p classes/com/android/tools
echo "android_resource_apk=$PWD/resources.apk" > classes/com/android/tools/test_config.properties
