#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AndroidX, Compose and coil libraries that
# maven-dependency-plugin copied to target/deps into target/classes (an AAR's classes sit in its
# classes.jar), makes R for the app and every library package with Debian's aapt, compiles it into
# target/classes, and writes the test_config.properties through which Robolectric finds the
# manifest and the resource apk.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
classes=$target/classes
aars=$target/aars
mkdir -p "$classes"

if [ ! -f "$target/.unpacked" ]; then
  rm -rf "$aars" && mkdir -p "$aars"
  for jar in "$target"/deps/*.jar; do unzip -qo "$jar" -d "$classes"; done
  for aar in "$target"/deps/*.aar; do
    dir=$aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
  done
  # Kept: META-INF/*.kotlin_module. Dropped: what describes a single jar.
  rm -f "$classes"/META-INF/MANIFEST.MF "$classes"/META-INF/*.SF "$classes"/META-INF/*.RSA "$classes"/META-INF/*.DSA
  find "$classes" -name module-info.class -delete
  # aapt v1 rejects <id name=".."/> and knows no android:lStar (its framework-res is API 29).
  find "$aars" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
  touch "$target/.unpacked"
fi

packages=com.vellazo.core.designsystem
resources=(-S src/main/res)
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && resources+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=:$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  fi
done

rm -rf "$target/gen" && mkdir -p "$target/gen"
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${resources[@]}" \
  --extra-packages "$packages" -J "$target/gen" -F "$target/resources.ap_"
javac -nowarn -d "$classes" $(find "$target/gen" -name R.java)

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.vellazo
PROPS
