#!/bin/bash
# Run by Maven before compiling: unpacks each AAR that Maven copied to target/aar, puts its
# classes into target/classes (Maven puts no AAR on a class path), and has Debian's aapt make
# R for the app and the libraries, and the resource APK that Robolectric reads.
set -e
cd "$(dirname "$0")/target"
res=()
for aar in aar/*.aar; do
    dir=${aar%.aar}
    mkdir -p "$dir" classes
    (cd "$dir" && jar xf "../$(basename "$aar")")
    (cd classes && jar xf "../$dir/classes.jar")
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
    --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.recyclerview:androidx.fragment:androidx.activity:androidx.customview:androidx.drawerlayout:androidx.loader:androidx.vectordrawable:androidx.vectordrawable.animated:androidx.viewpager
