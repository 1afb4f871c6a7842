#!/bin/bash
# Links the app's res with the AARs' res through Debian's aapt (v1), against Debian's framework-res.apk:
# R.java for the manifest's package and the --extra-packages (full, final ids), an R with only its own
# symbols for each AAR package (tools/lib-r.py), target/resources.ap_ and the test config Robolectric reads.
# usage: aapt-r.sh <app module dir> <source root (holds main/AndroidManifest.xml, main/res, main/java)> <extra packages a:b:c>
set -euo pipefail
app=$1; src=$2; extra=$(echo "${3:-}" | tr -d " \n\t" | sed "s/::*/:/g; s/^://; s/:$//")
tools=$(cd "$(dirname "$0")" && pwd)
target=$app/target
rm -rf "$target/aar-res" "$target/generated-sources/r"
mkdir -p "$target/aar-res" "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"
resdirs=(); libs=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar-res/$name
  mkdir -p "$dir"
  unzip -qo "$aar" AndroidManifest.xml R.txt 'res/*' -d "$dir" 2>/dev/null || true
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -s "$dir/R.txt" ] && libs+=("$pkg=$dir/R.txt")
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
done
python3 "$tools/aapt1-compat.py" "$target/aar-res"
assets=(); [ -d "$src/main/assets" ] && assets=(-A "$src/main/assets")
extraargs=(); [ -n "$extra" ] && extraargs=(--extra-packages "$extra")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$src/main/AndroidManifest.xml" -S "$src/main/res" "${resdirs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  "${extraargs[@]}" --output-text-symbols "$target" -F "$target/resources.ap_"
python3 "$tools/lib-r.py" "$target/R.txt" "$target/generated-sources/r" "$src/main/java" "${libs[@]}"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$(grep -o 'package="[^"]*"' "$src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
PROPS
