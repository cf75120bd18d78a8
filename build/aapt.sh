#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies copied to target/aar,
# puts their classes on the class path, merges their res/ with the app's through Debian's aapt,
# and writes the resource apk and test_config.properties for Robolectric.
set -euo pipefail
base="$1"; target="$2"
framework=/usr/share/android-framework-res/framework-res.apk
[ -x "$(command -v aapt)" ] && [ -f "$framework" ] || { echo "aapt.sh: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$target/classes" "$target/test-classes"
# com.selrivia.frame10 is the app's own frame library: it gets an R of its own too.
res_args=(-S "$base/src/main/res"); packages=(com.selrivia.frame10)
for kind in main test; do
  out="$target/classes"; [ "$kind" = test ] && out="$target/test-classes"
  for aar in "$target/aar/$kind"/*.aar; do
    [ -f "$aar" ] || continue
    dir="${aar%.aar}"
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" && rm -f "$out/META-INF/MANIFEST.MF"
    done
    [ "$kind" = main ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
      res_args+=(-S "$dir/res")
    fi
    if { [ -s "$dir/R.txt" ] || [ -d "$dir/res" ]; }; then
      pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
done
gen="$target/generated-sources/aapt"; rm -rf "$gen"; mkdir -p "$gen"
extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res_args[@]}" "${extra[@]}" \
  -J "$gen" -F "$target/resources.ap_"
cfg="$target/generated-test-resources/aapt/com/android/tools"; mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.example.smartlink
PROPS
