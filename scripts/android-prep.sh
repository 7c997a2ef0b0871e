#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Called by exec-maven-plugin (see pom.xml).
#
#   android-prep.sh main <basedir> <builddir> <extra-packages>
#       generate-sources: unpack each main AAR listed in <builddir>/aar-main.txt into
#       <builddir>/aars/<name>/, extract its classes.jar (+ libs/*.jar) into <builddir>/classes,
#       then run aapt: the resource APK <builddir>/app.ap_, R.java for the app package and
#       <extra-packages> (':'-separated) and, from each AAR's R.txt, R.java for the AAR's package,
#       all into <builddir>/generated-sources/r.
#   android-prep.sh strip <basedir> <builddir>
#       process-classes: remove the classes of the provided AARs (<builddir>/aar-provided.txt,
#       unpacked by "main" for javac) from <builddir>/classes again.
#   android-prep.sh test <basedir> <builddir>
#       generate-test-resources: same unpacking for the test-only AARs (<builddir>/aar-test.txt)
#       into <builddir>/test-classes, and write
#       <builddir>/test-classes/com/android/tools/test_config.properties for Robolectric.
#
# Needs: aapt and /usr/share/android-framework-res/framework-res.apk
#        (apt-get install -y aapt android-framework-res), unzip.
set -euo pipefail
shopt -s nullglob

mode=$1 base=$2 build=$3 extra=${4:-}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

# aapt1_compat DIR: rewrite AAR resources written for aapt2 / API 30+ into what aapt (v1)
# with API 29's framework-res accepts:
#   res/*-v30 ... res/*-v99              -> deleted
#   <id name="x"/>                      -> <item type="id" name="x"/>
#   <attr format="..." name="android:x"/> -> <attr name="android:x"/>  (a reference, not a new attr)
#   <attr name="android:lStar"/>         -> deleted (API 31; lib-r.awk points X_android_lStar at X_lStar)
#   <dimen name="x">30%</dimen>          -> <item name="x" type="dimen" format="fraction">30%</item>
#   <macro name="m">v</macro>, @macro/m   -> v  (macros inlined)
#   "@id/x" in layouts etc.              -> "@+id/x"  (forward references)
aapt1_compat() {
  # resources for API 30+ (values-v31 etc.) name attributes/colors that API 29's framework-res lacks
  rm -rf "$1"/res/*-v3[0-9] "$1"/res/*-v[4-9][0-9]
  local values=("$1"/res/values*/*.xml) other=() f
  for f in "$1"/res/*/*.xml; do
    case $f in */res/values*) ;; *) other+=("$f") ;; esac
  done
  if [ ${#values[@]} -gt 0 ]; then
    sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e '/<attr name="android:lStar"\/>/d' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      "${values[@]}"
  fi
  # aapt2 <macro name="x">value</macro> (material 1.9+): put the value where @macro/x is used
  local macros
  macros=$(sed -n -E 's#^[[:space:]]*<macro name="([^"]*)">([^<%]*)</macro>.*$#s%@macro/\1([<"])%\2\\1%g#p' "${values[@]}" /dev/null)
  if [ -n "$macros" ]; then
    { grep -rl "@macro/" "$1/res" || true; } | xargs -r sed -i -E -f <(printf '%s\n' "$macros")
    sed -i -E '/^[[:space:]]*<macro name=/d' "${values[@]}"
  fi
  # forward references to ids declared later in the same file: aapt2 accepts them, aapt needs @+id
  if [ ${#other[@]} -gt 0 ]; then sed -i -e 's#"@id/#"@+id/#g' "${other[@]}"; fi
}

# unpack_aars LISTFILE AARDIR CLASSESDIR: prints the unpacked dirs in Maven's order
unpack_aars() {
  local list=$1 aardir=$2 classes=$3 aar name dir jar
  mkdir -p "$aardir" "$classes"
  # build-classpath writes one line, entries separated by ':'
  for aar in $(tr ':' '\n' < "$list"); do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$aardir/$name
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ] || [ "${BASH_SOURCE[0]}" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      aapt1_compat "$dir"
      touch "$dir/.unpacked"
    fi
    # classes every time (cheap), so a deleted target/classes is refilled
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
    echo "$dir"
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
}

case $mode in
main)
  # a changed AAR list (another version) leaves stale library classes in target/classes: start afresh
  if ! cmp -s "$build/aar-main.txt" "$build/aars/.list" 2>/dev/null; then
    rm -rf "$build/classes" "$build/aars"; mkdir -p "$build/aars"; cp "$build/aar-main.txt" "$build/aars/.list"
  fi
  [ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install -y aapt android-framework-res" >&2; exit 1; }
  command -v "$AAPT" >/dev/null || { echo "missing aapt: apt-get install -y aapt android-framework-res" >&2; exit 1; }
  # provided AARs (support-fragment, which arouter-compiler looks up) first, so a runtime AAR's
  # copy of a class wins; "strip" takes their classes out again after the compile
  unpack_aars "$build/aar-provided.txt" "$build/aars-provided" "$build/classes" > "$build/aars-provided.dirs"
  dirs=$(unpack_aars "$build/aar-main.txt" "$build/aars" "$build/classes")
  gen=$build/generated-sources/r
  rm -rf "$gen" "$build/r-txt"; mkdir -p "$gen" "$build/r-txt"
  # app res first: the first -S wins; AARs follow in Maven's order (direct dependencies first)
  resargs=(-S "$base/src/main/res")
  for dir in $dirs; do
    # the old support library is there for its classes only (arouter-api); its res repeat androidx core's
    case $(basename "$dir") in support-*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resargs+=(-S "$dir/res"); fi
  done
  assets=()
  if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
  # one resource table for the app and all AARs; full R.java for the app package and the
  # app's other own packages (--extra-packages), plus R.txt with every symbol
  "$AAPT" package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    "${resargs[@]}" "${assets[@]}" \
    -I "$FRAMEWORK_RES" \
    -J "$gen" \
    --output-text-symbols "$build/r-txt" \
    -F "$build/app.ap_" \
    ${extra:+--extra-packages "$extra"}
  # each library's R class (library code reads e.g. androidx.appcompat.R.styleable): only the
  # symbols of the library's own R.txt, with the app's values
  declare -A libtxt=()
  for dir in $dirs; do
    case $(basename "$dir") in support-*) continue ;; esac
    [ -s "$dir/R.txt" ] || continue
    p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && libtxt[$p]="${libtxt[$p]:-} $dir/R.txt"
  done
  for p in "${!libtxt[@]}"; do
    mkdir -p "$gen/${p//.//}"
    # shellcheck disable=SC2086
    awk -v pkg="$p" -f "$base/scripts/lib-r.awk" "$build/r-txt/R.txt" ${libtxt[$p]} > "$gen/${p//.//}/R.java"
  done
  ;;
strip)
  # process-classes: the provided AARs' classes were for javac only; remove those that no
  # runtime AAR brings too
  keep=$(for jar in "$build"/aars/*/classes.jar "$build"/aars/*/libs/*.jar; do unzip -Z1 "$jar"; done | sort -u)
  for dir in $(cat "$build/aars-provided.dirs" 2>/dev/null); do
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -Z1 "$jar" | grep -v '/$' | sort -u | comm -23 - <(printf '%s\n' "$keep") \
        | (cd "$build/classes" && xargs -r -d '\n' rm -f --)
    done
  done
  ;;
test)
  if ! cmp -s "$build/aar-test.txt" "$build/aars-test/.list" 2>/dev/null; then
    rm -rf "$build/test-classes" "$build/aars-test"; mkdir -p "$build/aars-test"; cp "$build/aar-test.txt" "$build/aars-test/.list"
  fi
  unpack_aars "$build/aar-test.txt" "$build/aars-test" "$build/test-classes" >/dev/null
  pkg=$(grep -o 'package="[^"]*"' "$base/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  mkdir -p "$build/test-classes/com/android/tools"
  cat > "$build/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$build/app.ap_
android_custom_package=$pkg
EOF
  ;;
*) echo "usage: $0 main|test basedir builddir [extra-packages]" >&2; exit 2 ;;
esac
