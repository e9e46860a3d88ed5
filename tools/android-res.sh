#!/usr/bin/env bash
# Unpacks the AARs, compiles res/ with Debian's aapt into BUILD/app.ap_ and R.java (the app's and each library's),
# and puts the AARs' classes on the class path.
set -euo pipefail
BASE=$1; B=$2; FRAMEWORK=$3
rm -rf "$B/aar/main" "$B/aar/test" "$B/generated-sources/r"
mkdir -p "$B/aar/main" "$B/aar/test" "$B/generated-sources/r" "$B/aapt" "$B/classes" "$B/test-classes"
for kind in main test; do
  for f in "$B"/aar/$kind-files/*.aar; do
    [ -e "$f" ] || continue
    d="$B/aar/$kind/$(basename "$f" .aar)"
    mkdir -p "$d" && (cd "$d" && unzip -q -o "$f" && rm -rf jni)
    dest=$([ $kind = main ] && echo "$B/classes" || echo "$B/test-classes")
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$dest" -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/*'; done
    if [ -d "$d/res" ]; then   # aapt v1 takes only these forms
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"/>#<item type="id" name="\1"/>#g; s#<attr format="[a-z|]+" name="(android:[A-Za-z]+)"/>#<attr name="\1"/>#g' {} +
      find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
    fi
  done
done
RES=(-S "$BASE/src/main/res")
PKGS=()
for d in "$B"/aar/main/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${RES[@]}" \
  -J "$B/generated-sources/r" --output-text-symbols "$B/aapt" -F "$B/app.ap_"
# Each library's R holds its own symbols with the app's values, as the Android build does.
for d in "$B"/aar/main/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  out="$B/generated-sources/r/${pkg//.//}"; mkdir -p "$out"
  awk -v pkg="$pkg" 'FNR==NR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k]=v; arr[k]=$1; next }
    { k=$2" "$3; if (!(k in val) || seen[k]++) next; t[$2]=t[$2] sprintf("    public static %s %s = %s;\n", (arr[k]=="int[]" ? "final int[]" : "final int"), $3, val[k]) }
    END { printf "package %s;\n\npublic final class R {\n", pkg; for (ty in t) printf "  public static final class %s {\n%s  }\n", ty, t[ty]; print "}" }' \
    "$B/aapt/R.txt" "$d/R.txt" > "$out/R.java"
done
