#!/bin/bash
# Unpacks each AAR's classes into target/classes and makes R (and the resource apk Robolectric reads) with Debian's aapt.
set -e
cd "$(dirname "$0")"
T=target; mkdir -p $T/classes $T/aar-x $T/generated-sources/r
RES=(); PKGS=()
for aar in $T/aars/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then mkdir -p "$d" && unzip -qo "$aar" -d "$d"; fi
  if [ -f "$d/classes.jar" ]; then unzip -qqo "$d/classes.jar" -d $T/classes; fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  # androidx.core repeats support-compat's resources in other formats: its R takes the same ids from those
  case $(basename "$d") in androidx.*) ;; *) RES+=(-S "$d/res");; esac
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ --extra-packages "$EXTRA"
# the project keeps its own com.valvivan.mall.Manifest with the permission names
rm -f $T/generated-sources/r/com/valvivan/mall/Manifest.java
mkdir -p $T/classes/com/android/tools
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > $T/classes/com/android/tools/test_config.properties
