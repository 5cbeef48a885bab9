#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by maven-antrun-plugin in generate-sources):
#  1. unzip every AAR that Maven resolved (lists written by dependency:list in initialize);
#     classes.jar (+ libs/*.jar) contents go into target/classes (test-only AARs: target/test-classes)
#     so kotlinc, javac and surefire all see them;
#  2. aapt (Debian, linked against Debian's framework-res.apk): R.java for the app package and for every
#     library package, plus the binary resource APK (resources.arsc + compiled XML + manifest + assets);
#  3. com/android/tools/test_config.properties on the test class path for Robolectric.
# Usage: android-prep.sh <project.build.directory>   (cwd = project base dir)
set -euo pipefail
TARGET=$(cd "${1:-target}" && pwd)
BASE=$(pwd)
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$TARGET/generated-sources/r
OUT=$TARGET/android
MIN_SDK=${ANDROID_MIN_SDK:-21}

# 0. The compiled source tree: src/main/java and stubs/java as symlinks, less the files listed in
#    excluded-sources.txt (first-commit files that can't compile; the README says why).
SRC=$TARGET/src-main
rm -rf "$SRC"; mkdir -p "$SRC"
cp -rs "$BASE/src/main/java/." "$SRC/"
[ -d "$BASE/stubs/java" ] && cp -rs "$BASE/stubs/java/." "$SRC/"
if [ -f "$BASE/excluded-sources.txt" ]; then
  while read -r f; do case $f in ''|'#'*) ;; *) rm -f "$SRC/$f";; esac; done < "$BASE/excluded-sources.txt"
fi

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

manifest_pkg() { grep -o 'package="[^"]*"' "$1" | head -1 | sed 's/package="//; s/"$//'; }

# AAR res/ is written for aapt2; rewrite the few aapt2-only forms that aapt1 rejects (in the unpacked copy):
#  <id name="x"/>                      -> <item type="id" name="x"/>          ("Found tag id where item is expected")
#  <attr format="..." name="android:x"/> -> <attr name="android:x"/>           ("Attribute android:x has already been defined")
#  "@id/x" in layouts etc.             -> "@+id/x"                              ("No resource found that matches the given name")
aapt1_compat() {
  local f
  [ -d "$1/res" ] || return 0
  for f in "$1"/res/values*/*.xml; do
    [ -f "$f" ] || continue
    sed -E -i \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      "$f"
  done
  #  @id/x used before the @+id/x that declares it (aapt2 resolves forward references, aapt1 does not)
  for f in "$1"/res/*/*.xml; do
    case $f in */res/values*) continue;; esac
    [ -f "$f" ] && grep -q '"@id/' "$f" && sed -i 's#"@id/#"@+id/#g' "$f"
  done
  return 0
}

# Lines look like "   androidx.core:core:aar:1.6.0:compile:/root/.m2/.../core-1.6.0.aar[ -- module ...]"
# Prints "<unpack dir>" per AAR, in the listed (resolution) order, unpacking when needed.
unpack_list() { # $1 list file, $2 classes destination
  local list=$1 dest=$2 line coords path g a t v dir
  [ -f "$list" ] || return 0
  mkdir -p "$dest"
  while IFS= read -r line; do
    line=${line%% -- *}; line=${line#"${line%%[![:space:]]*}"}
    [[ $line == *:aar:* ]] || continue
    IFS=: read -r g a t v _ <<<"$line"
    path=/${line#*:/}
    dir=$TARGET/aars/$g/$a-$v
    if [ ! -f "$dir/.unpacked" ] || [ "$path" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -qo "$path" -d "$dir"
      aapt1_compat "$dir"
      touch "$dir/.unpacked"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    echo "$dir"
  done < "$list"
}

# (not via < <(...): a failure inside a process substitution would not stop the script)
unpack_list "$TARGET/aars/main.txt" "$TARGET/classes" > "$TARGET/aars/main.dirs"
unpack_list "$TARGET/aars/test.txt" "$TARGET/test-classes" > "$TARGET/aars/test.dirs"
mapfile -t MAIN_AARS < "$TARGET/aars/main.dirs"
mapfile -t TEST_AARS < "$TARGET/aars/test.dirs"

APP_PKG=$(manifest_pkg "$MANIFEST")
# aapt: the left-most -S wins, later ones are overlays. App first, then AARs in resolution order
# (a library comes before the libraries it depends on, so its overrides win).
res_args=(-S "$APP_RES")
libs=()   # "package R.txt" of every AAR that has resources
for d in "${MAIN_AARS[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(manifest_pkg "$d/AndroidManifest.xml")
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && libs+=("$p $d/R.txt")
  fi
done
asset_args=(); [ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")

rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT"
# One aapt run makes the app's R.java, R.txt (all ids) and the resource APK, so ids always agree.
aapt package -f -m --auto-add-overlay \
  --min-sdk-version "$MIN_SDK" \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

# Library R classes, as AGP makes them: the symbols in the library's own R.txt, with the app's final ids.
# (aapt --extra-packages would copy the whole app R into every package: ~60 MB of Java for 27 packages.)
gen_lib_r() { # $1 package, $2 library R.txt
  local dir=$GEN/${1//.//}
  mkdir -p "$dir"
  awk -v pkg="$1" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; arr[k] = ($1 == "int[]"); next }
    {
      k = $2 " " $3
      if (!(k in val)) { missing++; next }
      if (k in done) next
      done[k] = 1
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " (arr[k] ? "int[] " : "int ") $3 " = " val[k] ";\n"
    }
    END {
      print "/* Generated by scripts/android-prep.sh from the library R.txt and the app R.txt. */"
      print "package " pkg ";"
      print "public final class R {"
      print "  private R() {}"
      for (i = 1; i <= n; i++) { print "  public static final class " order[i] " {"; print "    private " order[i] "() {}"; printf "%s", body[order[i]]; print "  }" }
      print "}"
      if (missing) printf "android-prep: %s: %d R.txt symbols absent from the app (older transitive versions), skipped\n", pkg, missing > "/dev/stderr"
    }' "$OUT/R.txt" "$2" > "$dir/R.java"
}
for entry in "${libs[@]}"; do
  gen_lib_r ${entry% *} "${entry#* }"
done

# Robolectric 4.18.1 (RobolectricTestRunner -> DefaultManifestFactory) reads exactly these three keys
CFG=$TARGET/test-classes/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-prep: ${#MAIN_AARS[@]} main AARs, ${#TEST_AARS[@]} test AARs; R for $APP_PKG + ${#libs[@]} library packages"
