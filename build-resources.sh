#!/usr/bin/env bash
# Run by Maven (process-sources): unpacks the AARs that copy-dependencies put in target/aar, puts
# their classes in target/classes, runs Debian's aapt over the app's and their resources (R classes
# for the app and each library, and target/resources.ap_ for Robolectric) and compiles the R classes.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-x r && mkdir -p aar-x r classes
res=(-S ../src/main/res) pkgs=()
for aar in aar/*.aar; do
    dir=aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
packages=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_ -J r --extra-packages "$packages"
javac -nowarn -d classes $(find r -name R.java)
