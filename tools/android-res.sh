#!/usr/bin/env bash
# Turns the AARs copied by maven-dependency-plugin into (1) classes on the class path,
# (2) R.java for the app + extra packages, (3) a packaged resources file for Robolectric,
# (4) com/android/tools/test_config.properties pointing Robolectric at them.
# Run from the project base dir (exec-maven-plugin does that), or by hand.
set -euo pipefail
APP_PACKAGE=${APP_PACKAGE:-com.yl.lovestudy}
EXTRA_PACKAGES=${EXTRA_PACKAGES:-com.netease.nim.yl:com.netease.nim.uikit:com.just.agentweb:com.just.agentweb.filechooser:com.keyboard.view}
# AARs built on the old support library: rewritten to AndroidX by tools/Jetify.java before use
JETIFY=${JETIFY:-io.github.scwang90.refresh-[a-z-]+|com.alibaba.arouter-api}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=target
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

ls "$T"/aar/main/*.aar >/dev/null 2>&1 || { echo "no AARs in $T/aar/main: run 'mvn initialize' (maven-dependency-plugin copies them)" >&2; exit 1; }
res_args=() pkgs=()
# attrs the (API 29) framework-res.apk knows; newer android:X attrs in AAR styleables get renamed below
fw_attrs=$T/aar/framework-attrs.txt
mkdir -p "$T/aar"
[ -s "$fw_attrs" ] || aapt dump resources "$FRAMEWORK_RES" \
  | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$fw_attrs"
for scope in main test; do
  classes_dir=$T/classes; [ $scope = test ] && classes_dir=$T/test-classes
  mkdir -p "$classes_dir"
  for aar in "$T"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$aar" -d "$d"
      if echo "$(basename "$d")" | grep -qE "^($JETIFY)-"; then
        java -cp "${JETIFIER_CP:?set by the pom}" tools/Jetify.java "$aar" "$T/aar/$(basename "$d").jetified"
        unzip -q -o "$T/aar/$(basename "$d").jetified" classes.jar -d "$d"
      fi
      # AAR values are written for aapt2; make them digestible for aapt (v1):
      #  <id name="x"/>                          -> <item type="id" name="x"/>
      #  <attr format="f" name="android:x"/>     -> <attr name="android:x"/>  (a framework attr can't be redefined)
      #  <attr format="enum" name="x">           -> <attr name="x">  (aapt v1 takes the format from the children)
      [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"( */>|>[^<]*</id>)#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<attr format="(enum|flags)" #<attr #g' {} +
      #  a layout's forward reference "@id/x" (aapt2 takes it, aapt v1 does not) -> "@+id/x"
      [ -d "$d/res" ] && find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      #  <attr name="android:lStar"/> (API 31, unknown to framework-res 29) -> local attr "android_lStar":
      #  R.styleable.ColorStateListItem_android_lStar keeps its name, so library bytecode still links.
      if [ -d "$d/res" ]; then
        for a in $(grep -rhoE '<attr name="android:[A-Za-z0-9_]+"' "$d/res" | sed -E 's/.*android:([^"]+)"/\1/' | sort -u | comm -23 - "$fw_attrs"); do
          echo "android-res: $(basename "$d"): android:$a unknown to $FRAMEWORK_RES -> local attr android_$a"
          grep -rlE "<attr name=\"android:$a\"" "$d/res" | xargs sed -i -E \
            "s#<attr name=\"android:$a\" */>#<attr name=\"android_$a\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>#g"
        done
      fi
    fi
    # classes.jar (+ libs/*.jar) straight into the output dir that javac/kotlinc/surefire already use.
    # Keep META-INF: kotlinc needs META-INF/*.kotlin_module to see top-level/extension functions (core-ktx).
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes_dir"; fi
    done
    rm -f "$classes_dir/module-info.class"
    [ $scope = main ] || continue
    [ -d "$d/res" ] && res_args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  done
done

gen=$T/generated-sources/aapt
rm -rf "$gen"; mkdir -p "$gen"
assets=src/main/assets; [ -d "$assets" ] || { assets=$T/empty-assets; mkdir -p "$assets"; }
extra=$(IFS=:; echo "$EXTRA_PACKAGES${pkgs[*]:+:${pkgs[*]}}")
# -S order matters: the first (left-most) directory wins, so the app's res comes first.
aapt package -f -m \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  -A "$assets" \
  -I "$FRAMEWORK_RES" \
  --auto-add-overlay \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$T/resources.ap_"

# aapt writes Manifest.java for the app's own permissions; the app keeps that class in its sources
rm -f "$gen/${APP_PACKAGE//.//}/Manifest.java"

cfg=$T/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/$assets
android_custom_package=$APP_PACKAGE
PROPS
echo "android-res: ${#pkgs[@]} library packages, R.java in $gen, resources in $T/resources.ap_"
