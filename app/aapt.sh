#!/usr/bin/env bash
# Makes R (target/generated-sources/r) and the resource table (target/resources.ap_) with Debian's
# aapt from the app's resources and those of the AARs, and tells Robolectric where they are.
set -e
cd "$(dirname "$0")"
aars=../aars/target/aar
args=() pkgs=()
for d in "$aars"/*/; do
    [ -d "$d/res" ] && args+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
mkdir -p target/generated-sources/r target/classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.elneren.font.wthree
PROPS
