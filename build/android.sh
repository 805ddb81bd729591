#!/usr/bin/env bash
# Puts the classes of the AARs that Maven copied to target/aars on the class paths, and packages
# the app's resources with theirs using Debian's aapt: target/app.apk, and the libraries' R classes
# in target/generated-sources/r (the app's own R classes are the checked-in ones).
set -euo pipefail
target=$(realpath -m "$1")
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res=() packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  unzip -qo "$aar" -d "$dir"
  case $name in monitor-*|espresso-*) classes="$target/test-classes" ;; *) classes="$target/classes" ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 knows neither attributes newer than API 29 nor the short <id/> tag
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
      -e '/<attr name="android:lStar"\/>/d' -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/app.apk"
rm -rf "$target/generated-sources/r/com/eldevel"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/app.apk
android_custom_package=com.eldevel.doctor
PROPS
