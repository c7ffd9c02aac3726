#!/bin/bash
# Resource step (generate-sources): puts each unpacked AAR's classes on the class path, runs Debian's aapt
# over the app's res and the AARs' res, writes R.java for the app and each library package, the resource
# apk, and the test config that points Robolectric at it.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=(); pkgs=()
for a in $T/aar/*.aar; do
  d=${a%.aar}
  [ "$a" -nt "$d" ] && rm -rf "$d" && unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
rm -rf $T/classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_resource_apk=%s\nandroid_custom_package=com.valvitor.feiteng\n' "$PWD/$T/resources.ap_" \
  > $T/test-classes/com/android/tools/test_config.properties
