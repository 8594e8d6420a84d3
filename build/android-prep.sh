#!/usr/bin/env bash
# Runs at generate-sources, after dependency:copy-dependencies put the AAR files in $2/aar-files/{main,test}.
#   $1 = project basedir, $2 = build directory (target)
# 1. explodes each AAR into $2/aars/<name>/ and unzips its classes.jar and libs/*.jar into
#    $2/classes (main) or $2/test-classes (test-only AARs): output dirs are on every class path
# 2. aapt v1 compiles the app's and all main AARs' resources into one table, $2/aapt/resources.apk
#    (+ R.txt), for Robolectric; ids pinned to those of the committed R.java files (+ any <public> tags)
# 3. R classes for every library package (and the app package if its R.java is not committed)
#    go to $2/generated-sources/aapt; so do the full R classes of the own packages that build/r-packages.txt names
# 0. src/main/java less the files that build/excluded-sources.txt lists (one path a line, below
#    src/main/java) is copied to $2/src-main: both compilers read that copy
set -euo pipefail
BASE=$1; OUT=$2
cd "$BASE"
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null 2>&1 || ! command -v unzip >/dev/null 2>&1 || [ ! -f "$FW" ]; then
  sh build/install-deps.sh
fi

SRC=$OUT/src-main                     # what both compilers read
rm -rf "$SRC"; cp -r src/main/java "$SRC"
{ grep -v -e '^#' -e '^$' build/excluded-sources.txt || true; } | (cd "$SRC" && xargs -r rm -f)

explode() { # $1 = dir of *.aar files, $2 = dir of exploded AARs, $3 = class output dir
  mkdir -p "$2" "$3"
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d="$2/$(basename "$a" .aar)"
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -s "$j" ]; then unzip -q -o "$j" -d "$3"; fi
    done
  done
}
explode "$OUT/aar-files/main" "$OUT/aars" "$OUT/classes"
explode "$OUT/aar-files/test" "$OUT/aars-test" "$OUT/test-classes"

GEN=$OUT/generated-sources/aapt
rm -rf "$GEN" "$OUT/aapt"; mkdir -p "$GEN" "$OUT/aapt/r-app"
TOOLS=$OUT/aapt/tools                 # ResFixup, PublicGen, TypeRemap, RGen: plain Java
javac -nowarn -d "$TOOLS" "$BASE"/build/*.java

# library res: AAPT2-only syntax -> aapt v1 syntax (edits the exploded copies)
libres=()
for d in "$OUT"/aars/*/; do
  if [ -d "${d}res" ]; then libres+=("${d}res"); fi
done
java -cp "$TOOLS" ResFixup "${libres[@]}"

# app res: compiled from a copy; its <public> tags and the ids of every committed R.java become
# values/zz_pinned.xml (type ids 0x01 and attr's swapped: aapt v1 aborts unless attr is type 0x01)
APPRES=$OUT/aapt/res-app
# the merged manifest, as an installed build has it: package = the application id (BuildConfig.APPLICATION_ID),
# class names in full under the source package (the R package), ${applicationId} filled in. Written before aapt
# (its --rename-manifest-package would leave the table under the source package); Robolectric reads it too
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
APP_ID=$(sed -n 's/.*APPLICATION_ID = "\([^"]*\)".*/\1/p' src/main/java/cn/com/jalnenor/azdome/BuildConfig.java)
MANIFEST=$OUT/aapt/AndroidManifest.xml
sed -e "s/package=\"$APP_PKG\"/package=\"$APP_ID\"/" -e "s/\(android:name\|android:targetActivity\)=\"\./\1=\"$APP_PKG./" \
  -e "s/\${applicationId}/$APP_ID/g" src/main/AndroidManifest.xml > "$MANIFEST"
cp -r src/main/res "$APPRES"
java -cp "$TOOLS" PublicGen strip "$APPRES"

res=(-S "$APPRES")                  # first -S wins on duplicates: app before libraries
for r in "${libres[@]}"; do res+=(-S "$r"); done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
run_aapt() { # stderr goes to $OUT/aapt/aapt.err (less the "max res 29, skipping" lines) and to the log
  local rc=0
  aapt package -f --auto-add-overlay \
    -M "$MANIFEST" "${res[@]}" "${assets[@]}" \
    -I "$FW" --min-sdk-version 21 --target-sdk-version 35 --max-res-version 29 \
    "$@" 2> "$OUT/aapt/aapt.err.raw" || rc=$?
  grep -v '^max res 29, skipping' "$OUT/aapt/aapt.err.raw" > "$OUT/aapt/aapt.err" || true
  cat "$OUT/aapt/aapt.err" >&2
  return $rc
}
# pass 1, unpinned: which resources exist, under which real names
run_aapt -F "$OUT/aapt/unpinned.apk"
aapt dump resources "$OUT/aapt/unpinned.apk" > "$OUT/aapt/unpinned.txt"
SWAP=$(java -cp "$TOOLS" PublicGen write "$APPRES" "$OUT/aapt/unpinned.txt" src/main/java)
# pass 2, pinned. aapt v1 cannot pin what it synthesizes itself (inline <aapt:attr> drawables, e.g.
# avd_hide_password_1): such pins are dropped and listed in target/aapt/unpinnable.txt, and aapt runs again
pass2() { run_aapt -F "$OUT/aapt/resources.apk" -J "$OUT/aapt/r-app" --output-text-symbols "$OUT/aapt"; }
if ! pass2; then
  sed -n 's/.*error: Public symbol \([a-z]*\/[^ ]*\) declared here is not defined\./\1/p' "$OUT/aapt/aapt.err" \
    | sort -u > "$OUT/aapt/unpinnable.txt"
  if [ ! -s "$OUT/aapt/unpinnable.txt" ]; then exit 1; fi
  echo "aapt: the $(wc -l < "$OUT/aapt/unpinnable.txt") errors above are retried without those pins" >&2
  while IFS=/ read -r t n; do
    grep -vF -e "<public type=\"$t\" name=\"$n\" " "$APPRES/values/zz_pinned.xml" > "$APPRES/values/zz_pinned.tmp" || true
    mv "$APPRES/values/zz_pinned.tmp" "$APPRES/values/zz_pinned.xml"
  done < "$OUT/aapt/unpinnable.txt"
  pass2
fi

# swap the type ids back in resources.arsc, in every binary XML of the apk, and in R.txt
java -cp "$TOOLS" TypeRemap apply "$SWAP" "$OUT/aapt/resources.apk" "$OUT/aapt/R.txt"

# R classes: each AAR's R.txt says which symbols its package has, the table gives the values
java -cp "$TOOLS" RGen "$OUT/aapt/R.txt" "$GEN" "$APP_PKG" src/main/java:stubs "$(grep -v '^#' build/r-packages.txt | tr '\n' ' ')" "$OUT"/aars/*/
