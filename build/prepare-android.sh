#!/usr/bin/env bash
# Run by the build in target/: puts each AAR's classes.jar on the class path (test-only ones into
# test-classes), then makes com.dalbelix.tv.R and resources.ap_ with aapt from the app's manifest
# and resources and those of the AARs, with an R for each AAR package.
# Usage: prepare-android.sh BASEDIR FRAMEWORK_RES_APK
set -e
basedir=$1; framework=$2
mkdir -p classes test-classes aar-jars aar-res generated-sources/r
res=''; pkgs=''
for a in aars/*.aar; do
  n=$(basename "$a" .aar)
  case $n in androidx.test*) d=test-classes ;; *) d=classes ;; esac
  if unzip -l "$a" classes.jar > /dev/null; then
    unzip -p "$a" classes.jar > "aar-jars/$n.jar"
    unzip -qo "aar-jars/$n.jar" -d $d
  fi
  if unzip -l "$a" 'res/*' | grep -q ' res/'; then
    rm -rf "aar-res/$n"; unzip -qo "$a" 'res/*' AndroidManifest.xml -d "aar-res/$n"
    res="$res -S aar-res/$n/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar-res/$n/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -J generated-sources/r -M "$basedir/src/main/AndroidManifest.xml" \
  -S "$basedir/src/main/res" $res --extra-packages "${pkgs#:}" -I "$framework" -F resources.ap_
