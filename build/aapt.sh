#!/bin/bash
# Compiles src/main/res with each unpacked AAR's res/ into target/resources.ap_ and writes R
# for the app packages and every AAR package that has resources; then tells Robolectric where
# the resource APK, the manifest and the assets are. Each AAR's classes.jar is unpacked into the
# class output (monitor, a test library, into the test output), which puts it on the classpaths.
set -e
target=$1
mkdir -p "$target/classes" "$target/test-classes"
for aar in "$target"/aars/*.aar; do
  mkdir -p "${aar%.aar}" && (cd "${aar%.aar}" && jar xf "$(realpath "$aar")")
done
for jar in "$target"/aars/*/classes.jar; do
  out=$target/classes
  [[ $jar == */monitor/* ]] && out=$target/test-classes
  (cd "$out" && jar xf "$(realpath "$jar")")
done
res=(-S src/main/res)
packages=com.renlevik.glittercoloring:com.renlevik.neondrawcoloring:com.renlevik.kids
for aar in "$target"/aars/*/; do
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  if [ -s "$aar/R.txt" ]; then
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  fi
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  --extra-packages "$packages" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$target")/resources.ap_
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_merged_assets=$(realpath src/main/assets)
android_custom_package=com.renlevik.glittercoloring
PROPS
