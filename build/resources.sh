#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (their classes go to target/classes), then runs
# Debian's aapt over the app's and the AARs' resources: R.java for the app and for each AndroidX
# package whose classes read their own R, and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r"

res_args=() extra=()
for aar in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$aar" .aar)"
  mkdir -p "$d" && (cd "$d" && jar xf "../../../$aar")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$t/classes" && jar xf "../../$j")
  done
  [ -d "$d/res" ] || continue
  # This aapt (Android 10) rejects three things in the AARs' values; rewrite the unpacked copies.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' \
    -e 's#<attr (name="android:[^"]+") format="[^"]*"#<attr \1#g' \
    -e 's#name="android:lStar"#name="android_lStar" format="float"#g' {} +
  res_args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -f "$d/classes.jar" ] && { unzip -p "$d/classes.jar" || true; } | grep -aq "${pkg//.//}/R\\$"; then
    extra+=("$pkg")
  fi
done
rm -f "$t/classes/META-INF/MANIFEST.MF"

extra_arg=()
[ ${#extra[@]} -gt 0 ] && extra_arg=(--extra-packages "$(IFS=:; echo "${extra[*]}")")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" -J "$t/generated-sources/r" "${extra_arg[@]}" -F "$t/resources.ap_"
# The AndroidX R classes are only read by the AARs' own bytecode: javac compiles them, Kotlin need not parse them.
rm -rf "$t/generated-sources/r-lib" && mkdir -p "$t/generated-sources/r-lib"
mv "$t/generated-sources/r/androidx" "$t/generated-sources/r-lib/" 2>/dev/null || true
