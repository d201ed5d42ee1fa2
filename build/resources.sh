#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks each AAR of target/aar, puts its classes.jar on the class
# path (target/classes) and makes R for the app and every library, and the resource package
# target/app.ap_ that Robolectric loads, with Debian's aapt against Debian's framework-res.apk.
set -eu
target=$PWD/target
mkdir -p "$target/classes" "$target/generated-sources/r"
res=() packages=()
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  [ -f "$dir/classes.jar" ] && (cd "$target/classes" && jar xf "$dir/classes.jar")
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$target/classes/META-INF"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" --extra-packages "$extra" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/app.ap_"
