#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here, run by the pom in generate-sources:
# unpack the AARs (copied by maven-dependency-plugin) onto the class paths, make R and the resource
# package (resources.ap_, read by Robolectric) with Debian's aapt, and build the empty host library
# NativeImageProcessor from stubs/native.
set -euo pipefail
target=$1
android=$target/android
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # unpack <aar folder> <classes folder>
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        dir=$android/aars/$(basename "$aar" .aar)
        [ -d "$dir" ] && continue
        mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && (cd "$2" && jar xf "$jar")
        done
        rm -rf "$2/META-INF"
    done
}
unpack "$android/aar-main" "$target/classes"
unpack "$android/aar-test" "$target/test-classes"

res=(-S src/main/res)
packages=()
for aar in "$android"/aar-main/*.aar; do
    dir=$android/aars/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
mkdir -p "$android/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$android/r" -F "$android/resources.ap_"

mkdir -p "$target/native"
gcc -shared -fPIC -o "$target/native/libNativeImageProcessor.so" stubs/native/NativeImageProcessor.c
