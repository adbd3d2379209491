#!/usr/bin/env bash
# Android build step for Maven (no Gradle, no Android SDK), run in generate-sources.
#  1. unpack the AAR dependencies listed by dependency:build-classpath (target/aar/{main,test}.path)
#  2. merge each AAR's classes.jar (+ libs/*.jar) into one class directory per scope:
#       target/aar/main-classes  (compile scope)   target/aar/test-classes (runtime/test scope)
#  3. compile the app's and the AARs' resources with Debian's aapt into target/resources.ap_,
#     and R.java for the app package plus every AAR package into target/generated-sources/r
#  4. write target/generated-test-resources/com/android/tools/test_config.properties
#     (read by Robolectric: binary resources from the resource APK)
# usage: android-res.sh BASEDIR BUILD_DIR FRAMEWORK_RES_APK
set -euo pipefail
trap 'echo "android-res.sh: failed at line $LINENO: $BASH_COMMAND" >&2' ERR
BASEDIR=$(cd "$1" && pwd); TARGET=$2; FRAMEWORK_RES=$3
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
AAR=$TARGET/aar
GEN_R=$TARGET/generated-sources/r
GEN_TEST_RES=$TARGET/generated-test-resources
APK=$TARGET/resources.ap_

command -v aapt >/dev/null || { echo "android-res.sh: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

extract() { # ZIP DEST
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

unpack_scope() { # SCOPE: unpack the AARs of target/aar/SCOPE.path, in class path order
  local scope=$1 list=$AAR/$1.path i=0 f d j files
  [ -f "$AAR/$scope.done" ] && [ -f "$list" ] && cmp -s "$list" "$AAR/$scope.done" && return 0
  rm -rf "$AAR/$scope" "$AAR/$scope-classes"
  mkdir -p "$AAR/$scope" "$AAR/$scope-classes"
  if [ -s "$list" ]; then
    IFS=: read -r -a files < "$list" || true   # no trailing newline: read returns 1
    for f in "${files[@]}"; do
      [ -n "$f" ] || continue
      i=$((i + 1))
      d=$AAR/$scope/$(printf '%03d' "$i")-$(basename "$f" .aar)
      extract "$f" "$d"
      if [ -f "$d/classes.jar" ]; then extract "$d/classes.jar" "$AAR/$scope-classes"; fi
      for j in "$d"/libs/*.jar; do
        if [ -f "$j" ]; then extract "$j" "$AAR/$scope-classes"; fi
      done
    done
  fi
  rm -f "$AAR/$scope-classes/META-INF/MANIFEST.MF"
  if [ -f "$list" ]; then cp "$list" "$AAR/$scope.done"; fi
}

manifest_package() { # first package="..." attribute of a manifest
  sed -n '/[[:space:]]package="/{s/.*[[:space:]]package="\([^"]*\)".*/\1/p;q;}' "$1"
}

unpack_scope main
unpack_scope test

APP_PACKAGE=$(manifest_package "$MANIFEST")
S_ARGS=()
if [ -d "$RES" ]; then S_ARGS=(-S "$RES"); fi
PKGS=()
for d in "$AAR"/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S_ARGS+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(manifest_package "$d/AndroidManifest.xml")
    if [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ]; then PKGS+=("$p"); fi
  fi
done
# the ImmersionBar and MaterialRefreshLayout stand-ins (stubs/lib) have no resources of their own: their R
# carries the app's, app_name and the MaterialRefreshLayout styleable included
PKGS+=(com.gyf.barlibrary com.cjj)
X_ARGS=()
if [ ${#PKGS[@]} -gt 0 ]; then
  X_ARGS=(--extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)")
fi
A_ARGS=()
if [ -d "$ASSETS" ]; then A_ARGS=(-A "$ASSETS"); fi

rm -rf "$GEN_R"; mkdir -p "$GEN_R"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  "${X_ARGS[@]}" \
  -J "$GEN_R" -F "$APK"

mkdir -p "$GEN_TEST_RES/com/android/tools"
{
  echo "android_resource_apk=$APK"
  echo "android_merged_manifest=$MANIFEST"
  echo "android_custom_package=$APP_PACKAGE"
  if [ -d "$ASSETS" ]; then echo "android_merged_assets=$ASSETS"; fi
} > "$GEN_TEST_RES/com/android/tools/test_config.properties"
echo "android-res.sh: $(( ${#S_ARGS[@]} / 2 )) res dirs, R for $APP_PACKAGE + ${#PKGS[@]} library packages, $APK"
