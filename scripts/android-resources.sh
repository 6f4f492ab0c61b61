#!/usr/bin/env bash
# Unpacks each AAR that Maven copied (classes onto the class path, res/ for aapt), then makes R for
# the app and every library with Debian's aapt, and tells Robolectric where the resources are.
set -euo pipefail
base="$1"; build="$2"
framework=/usr/share/android-framework-res/framework-res.apk
classes="$build/classes"; unpacked="$build/aar-unpacked"
mkdir -p "$classes" "$unpacked" "$build/generated-sources/r"
res_args=(); packages=()
for aar in "$build"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir="$unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qq -o "$jar" -d "$classes"; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# AARs that only the tests use (androidx.test) go onto the test class path.
for aar in "$build"/aar-test/*.aar; do
  [ -f "$build/aar/$(basename "$aar")" ] && continue
  mkdir -p "$build/test-classes"; unzip -qq -o "$aar" classes.jar -d "$unpacked/test"
  unzip -qq -o "$unpacked/test/classes.jar" -d "$build/test-classes"
done
# Stand-ins in stubs/ that carry resources the code names.
for dir in "$base"/stubs/*/res; do [ -d "$dir" ] && res_args+=(-S "$dir"); done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$build/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" --extra-packages "$extra" \
  -I "$framework" -F "$build/resources.ap_"
# The project keeps its own Manifest class for the custom permission; aapt's copy would clash.
rm -f "$build/generated-sources/r/com/talnobex/cn/Manifest.java"
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.talnobex.cn
PROPS
