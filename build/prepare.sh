#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aar, puts their classes.jar into target/classes (the
# class path of javac, kotlinc and the tests) and runs aapt once over the app's res and every AAR's
# res: the resource table (target/resources.ap_) and all R classes, compiled into target/classes.
set -euo pipefail
aars=target/aar
res=(-S src/main/res)
pkgs=()
mkdir -p target/classes target/generated-sources/r
for a in "$aars"/*.aar; do
  d=${a%.aar}
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d target/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] && pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(IFS=:; echo "${pkgs[*]}:com.vest.jump:com.sleep.helper")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$extra" -F target/resources.ap_
# compiled here, since the compiler's excludes would also drop them under the decompiled R files' paths
find target/generated-sources/r -name R.java > target/r-sources.txt
javac -nowarn -d target/classes @target/r-sources.txt
