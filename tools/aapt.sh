#!/bin/bash
# Compiles the app's res/ together with the res/ of every unpacked AAR with Debian's aapt (Android 10 aapt1):
#   - R.java for the app package and for every library package (library code reads <its package>.R at run time)
#   - a resource APK (resources.arsc + compiled XML + manifest) for Robolectric's binary resources mode
#   - com/android/tools/test_config.properties, the file Robolectric reads to find both
# Called by exec-maven-plugin in generate-sources with BASEDIR, TARGET, AAR_DIR, APP_PACKAGE, FRAMEWORK set.
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${AAR_DIR:?}" "${APP_PACKAGE:?}"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt" >&2; exit 1; }

work=$TARGET/aapt
gen=$TARGET/generated-sources/r
cfg=$TARGET/generated-test-resources/robolectric/com/android/tools
manifest=$BASEDIR/src/main/AndroidManifest.xml
mkdir -p "$work" "$cfg"

# Up-to-date check: skip when no input changed since the last run (keeps `mvn test` without clean fast)
inputs=$( { echo "${FRAMEWORK:-} $APP_PACKAGE"
            find "$BASEDIR/src/main/res" "$manifest" "$BASEDIR/tools/aapt.sh" "$BASEDIR/tools/resfix.pl" \
                 "$BASEDIR/src/main/assets" -printf '%p %T@ %s\n' 2>/dev/null | sort
            find "$AAR_DIR" -mindepth 3 -maxdepth 3 -name '.unpacked-*' -printf '%p\n' | sort
            cat "$AAR_DIR/aar-order.txt" 2>/dev/null; } | md5sum | cut -d' ' -f1)
if [ -f "$work/inputs.md5" ] && [ "$(cat "$work/inputs.md5")" = "$inputs" ] && [ -s "$work/resources.ap_" ] \
   && [ -d "$gen" ] && [ -s "$cfg/test_config.properties" ]; then
  echo "aapt: up to date"; exit 0
fi
rm -f "$work/inputs.md5"
rm -rf "$gen" "$work/lib-res"; mkdir -p "$gen" "$work/lib-res"

# Framework resources to link against (-I)
if [ -z "${FRAMEWORK:-}" ]; then
  FRAMEWORK=$work/android-framework.apk
  if [ ! -s "$FRAMEWORK" ]; then
    # resources.arsc must be stored, not deflated, as in any APK
    jar --create --no-compress --no-manifest --file "$FRAMEWORK" -C "$work/framework" resources.arsc -C "$work/framework" AndroidManifest.xml
  fi
fi

# Library resources: copy (the unpacked AARs stay pristine), then rewrite aapt2-only syntax for aapt1
res_args=()
pkgs=()
# -S order = priority (first wins): the app, then libraries with dependents before their dependencies
# (aar-order.txt, written by tools/aar-classpath.groovy in the pom's dependency order)
if [ -s "$AAR_DIR/aar-order.txt" ]; then libs=$(sed "s|^|$AAR_DIR/|" "$AAR_DIR/aar-order.txt"); else libs=$(ls -d "$AAR_DIR"/*/*); fi
for lib in $libs; do
  [ -f "$lib/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
    dest=$work/lib-res/${lib#"$AAR_DIR"/}
    mkdir -p "$dest"; cp -r "$lib/res" "$dest/"
    res_args+=(-S "$dest/res")
  fi
  # a library needs its own R class when it has resource symbols (R.txt non-empty)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && [ -s "$lib/R.txt" ]; then pkgs+=("$pkg"); fi
done
perl "$BASEDIR/tools/resfix.pl" "$work/lib-res"
# the code's own other R packages (com.dapai.hawkeye.common, com.dueeeke.videocontroller) share the app's table
pkgs+=(${OWN_R_PACKAGES:-})
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

assets=()
[ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")

set -x
aapt package -f -m \
  -M "$manifest" \
  -I "$FRAMEWORK" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" \
  "${assets[@]}" \
  --auto-add-overlay \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$work/resources.ap_" \
  -0 arsc
{ set +x; } 2>/dev/null

cat > "$cfg/test_config.properties" <<P
android_merged_manifest=$manifest
android_resource_apk=$work/resources.ap_
android_custom_package=$APP_PACKAGE
P
echo "$inputs" > "$work/inputs.md5"
echo "aapt: R for $APP_PACKAGE + $(echo "$extra" | tr ':' '\n' | wc -l) library packages; $(du -h "$work/resources.ap_" | cut -f1) resource APK"
