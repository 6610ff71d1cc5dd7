#!/bin/bash
# Unpacks the AARs that Maven copied: classes for javac, resources for one aapt run (R and Robolectric's apk).
set -e
cd target; mkdir -p r classes/com/android/tools
for f in aar/*.aar; do
  d=${f%.aar}; unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && res+=" -S $d/res"
  [ -s $d/R.txt ] && pk+=$(sed -n 's/.*package="\([^"]*\)".*/:\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res --extra-packages ${pk#:} \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F res.apk
echo android_resource_apk=$PWD/res.apk > classes/com/android/tools/test_config.properties
