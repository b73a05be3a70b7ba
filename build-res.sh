#!/bin/bash
# Unpacks each AAR's classes into target/classes and makes R (and the resource apk Robolectric reads) with Debian's aapt.
set -e
cd "$(dirname "$0")"
TARGET=target; mkdir -p $TARGET/classes $TARGET/aar-x $TARGET/generated-sources/r
RES=(); PKGS=()
for aar in $TARGET/aars/*.aar; do
  dir=$TARGET/aar-x/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; fi
  if [ -f "$dir/classes.jar" ]; then unzip -qqo "$dir/classes.jar" -d $TARGET/classes; fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  # androidx.core repeats support-compat's resources in other formats: its R takes the same ids from those
  case $(basename "$dir") in androidx.*) ;; *) RES+=(-S "$dir/res");; esac
done
EXTRA_PACKAGES=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -J $TARGET/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $TARGET/resources.ap_ --extra-packages "$EXTRA_PACKAGES"
# the project keeps its own com.valvivan.mall.Manifest with the permission names
rm -f $TARGET/generated-sources/r/com/valvivan/mall/Manifest.java
mkdir -p $TARGET/classes/com/android/tools
echo "android_resource_apk=$(pwd)/$TARGET/resources.ap_" > $TARGET/classes/com/android/tools/test_config.properties
