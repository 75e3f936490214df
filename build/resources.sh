#!/bin/bash
# Run by Maven in generate-sources with the target folder. Debian's aapt compiles src/main/res with
# the AARs' resources into one resource apk and writes the AARs' R classes; the AARs' classes go
# onto the class paths (Maven puts no AAR there), and Robolectric is told where the apk is.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
rm -rf "$gen" "$target/aar/unpacked"
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res=()
packages=()
for aar in "$target"/aar/main/*.aar "$target"/aar/test/*.aar; do
  dir=$target/aar/unpacked/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  classes=$target/classes
  if [[ $aar == "$target"/aar/test/* ]]; then classes=$target/test-classes; fi
  if [[ -f $dir/classes.jar ]]; then unzip -q -o "$dir/classes.jar" -d "$classes"; fi
  if [[ $aar == "$target"/aar/main/* && -d $dir/res ]]; then
    # aapt 1 refuses <id name=".."/>; <item type="id" name=".."/> says the same.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
    # androidx.fragment's R is committed in src/main/java.
    if [[ $package != androidx.fragment ]]; then packages+=("$package"); fi
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"
# The committed com.n360.tabata R.java stays the app's R; public.xml gives aapt the same ids.
rm "$gen/com/n360/tabata/R.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.n360.tabata
END
