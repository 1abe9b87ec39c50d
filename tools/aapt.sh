#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the AAR dependencies that Maven copied into target/,
# puts their classes on the class path (target/classes, test AARs into target/test-classes), and runs Debian's aapt
# once over the app's and the AARs' resources: R.java for the app and every AAR package, and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes

# aapt v1 rejects some AAPT2-era resource forms: rewrite them in place, once per unpack.
fix_res() {
  local res=$1
  [ -d "$res" ] || return 0
  find "$res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/<attr name="$1"\/>/g;
    s/<attr name="(android:[^"]+)" format="[^"]*"\s*\/>/<attr name="$1"\/>/g;
    s/<dimen name="([^"]+)">(-?[0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;'
  find "$res" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
}

# 1. unpack each AAR (main ones and test ones), when the set of AARs changed
aars=$(ls $T/aar-files/*.aar $T/aar-jetified/*.aar 2>/dev/null || true)
test_aars=$(ls $T/aar-test-files/*.aar 2>/dev/null || true)
aar_stamp=$(ls -l --time-style=+%s $aars $test_aars | md5sum | cut -d' ' -f1)
if [ "$(cat $T/aar.stamp 2>/dev/null)" != "$aar_stamp" ]; then
  rm -rf $T/aar && mkdir -p $T/aar
  for f in $aars $test_aars; do
    d=$T/aar/$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    fix_res "$d/res"
  done
  for f in $aars; do
    d=$T/aar/$(basename "$f" .aar)
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
  done
  for f in $test_aars; do
    d=$T/aar/$(basename "$f" .aar)
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/test-classes; done
  done
  echo "$aar_stamp" > $T/aar.stamp
  rm -f $T/res.stamp
fi

# 2. aapt over the app's resources first (leftmost -S wins), then each AAR's
res_stamp=$( (echo "$aar_stamp"; find src/main/res src/main/assets src/main/AndroidManifest.xml -printf '%p %T@\n' 2>/dev/null | sort || true) | md5sum | cut -d' ' -f1)
if [ "$(cat $T/res.stamp 2>/dev/null)" != "$res_stamp" ] || [ ! -f $T/resources.ap_ ]; then
  args=(-S src/main/res)
  pkgs=()
  for f in $aars; do
    d=$T/aar/$(basename "$f" .aar)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      args+=(-S "$d/res")
      pkgs+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")")
    fi
  done
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
  assets=()
  [ -d src/main/assets ] && assets=(-A src/main/assets)
  rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I $FRAMEWORK "${args[@]}" "${assets[@]}" \
    --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
  # library R classes are not final (as Android builds them); the app's R stays final for switch/case
  app_r=$T/generated-sources/r/in/evlevo/shortvideoapp/R.java
  find $T/generated-sources/r -name R.java ! -path "$app_r" -print0 | xargs -0 sed -i \
    -e 's/public static final int /public static int /' -e 's/public static final int\[\] /public static int[] /'
  echo "$res_stamp" > $T/res.stamp
fi
