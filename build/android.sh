#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin). Input: target/aars.txt (AAR files, ':'-separated,
# dependents before their dependencies) written by dependency:build-classpath.
# Does: unzip each AAR; put its classes.jar (+ libs/*.jar) classes into target/classes;
# aapt-package app res + all AAR res -> R.java (app + every library package) and resources apk;
# write com/android/tools/test_config.properties for Robolectric; compile the R classes into
# target/classes; copy the sources that are in the build (src/main/java and stubs/android, less the
# files that build/out-of-build.txt lists) to target/src-main.
# The AAR and aapt steps are skipped while their inputs are unchanged.
set -euo pipefail
PKG=${1:?app package}; JETIFIER_CP=${2:-}; B=${3:-$PWD/target}; MIN_SDK=${MIN_SDK:-21}
AAR=$B/aar; GEN=$B/generated-sources/r; CLS=$B/classes; OUT=$B/android
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
SRC=$B/src-main; rm -rf "$SRC"; mkdir -p "$SRC"
cp -r src/main/java/. "$SRC/"; [ -d stubs/android ] && cp -r stubs/android/. "$SRC/"
grep -v '^\s*\(#\|$\)' build/out-of-build.txt | while read -r pat; do (cd "$SRC" && rm -rf $pat); done
java build/ViewBindings.java src/main/res "$SRC" "$PKG"
stamp=$( (cat "$B/aars.txt" src/main/AndroidManifest.xml build/android.sh; find src/main/res src/main/assets -type f 2>/dev/null | sort | xargs cat || true) | md5sum | cut -d' ' -f1)
if [ -f "$OUT/stamp" ] && [ "$(cat "$OUT/stamp")" = "$stamp" ] && [ -f "$CLS/com/obtano/god/R.class" ]; then
  echo "android.sh: resources unchanged"; exit 0
fi
rm -rf "$AAR" "$GEN" "$OUT"; mkdir -p "$AAR" "$GEN" "$OUT/assets" "$CLS" "$B/test-classes/com/android/tools"
# aapt2-era syntax that aapt v1 rejects, rewritten in place (on copies):
#  values: <id name=x/> -> <item type="id" .../>; a format= on an android: attr in a declare-styleable
#  other xml (layout, menu, xml...): forward reference @id/x -> @+id/x
fix_res() {
  find "$1" -path '*/values*' -name '*.xml' -exec perl -pi -e \
    's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
     s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
     s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g' {} +
  find "$1" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
}
res=(); pkgs=(); i=0
if [ -d src/main/res ]; then                             # first -S wins: app, then libraries
  cp -r src/main/res "$OUT/res"; fix_res "$OUT/res"; res+=(-S "$OUT/res")
fi
# unzip every AAR; Jetifier for those built against the old support library (android/support/ refs)
dirs=(); jet=()
for f in $(tr ':' ' ' < "$B/aars.txt"); do
  case "$f" in *.aar) ;; *) continue;; esac
  i=$((i+1)); d=$AAR/$(printf %03d $i)-$(basename "$f" .aar); dirs+=("$d")
  unzip -qo "$f" -d "$d"
  if [[ "$f" != */androidx/* && "$f" != */com/google/android/* && -f "$d/classes.jar" ]] \
     && [ "$(unzip -p "$d/classes.jar" | grep -ac 'android/support/')" != 0 ]; then
    mkdir -p "$B/jetified"; jet+=("$f" "$B/jetified/$(basename "$d").aar")
  fi
done
if [ ${#jet[@]} -gt 0 ]; then
  [ -n "$JETIFIER_CP" ] || { echo "android.sh: support-library AARs need the jetifier class path" >&2; exit 1; }
  java -cp "$JETIFIER_CP" build/Jetify.java "${jet[@]}"
  for ((k=1; k<${#jet[@]}; k+=2)); do d=$AAR/$(basename "${jet[k]}" .aar); rm -rf "$d"; unzip -qo "${jet[k]}" -d "$d"; done
  echo "android.sh: jetified $(( ${#jet[@]} / 2 )) AARs"
fi
for d in "${dirs[@]}"; do
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$CLS"
  done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && fix_res "$d/res" && res+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$OUT/assets/"
  if [ -s "$d/R.txt" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
  fi
done
# keep target/classes a plain class dir: no module descriptor, no jar signatures
find "$CLS" -name module-info.class -delete; rm -f "$CLS"/META-INF/MANIFEST.MF "$CLS"/META-INF/*.{SF,RSA,DSA}
[ -d src/main/assets ] && cp -r src/main/assets/. "$OUT/assets/"   # app assets override
pkgs+=(com.weldera.ads com.weldera.common)                 # the app's own modules read their R too
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
cp src/main/AndroidManifest.xml "$OUT/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version "$MIN_SDK" \
  -M "$OUT/AndroidManifest.xml" -I "$FW" "${res[@]}" -A "$OUT/assets" \
  -J "$GEN" -F "$OUT/resources.ap_" ${extra:+--extra-packages "$extra"}
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
javac -nowarn -encoding UTF-8 --release 17 -d "$CLS" $(find "$GEN" -name R.java)
echo "$stamp" > "$OUT/stamp"
echo "android.sh: $i AARs, ${#pkgs[@]} library R packages, R.java files: $(find "$GEN" -name R.java | wc -l)"
