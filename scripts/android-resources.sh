#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes in target/classes and links
# their resources with src/main/res into target/resources.ap_ (aapt2, against Debian's
# framework-res.apk). The ids of the committed R.java files are kept through stable ids.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/flat $T/classes $T/gen
packages=()
libs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../../aars/$name.aar")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd $T/classes && jar xf "../../$j")
    done
    rm -rf $T/classes/META-INF
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$T/flat/$name.zip"
    fi
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  [ -f "$T/flat/$name.zip" ] && libs+=(-R "$T/flat/$name.zip")
done

# One stable id for each field of the committed R classes; styleables are left out.
awk '
  /static final class [a-z]+ \{/ { type = $0; sub(/.*class /, "", type); sub(/ .*/, "", type) }
  type != "styleable" && match($0, /[A-Za-z0-9_]+ = [0-9]+;/) {
    split(substr($0, RSTART, RLENGTH - 1), f, " = ")
    name = f[1]; if (type == "style") gsub(/_/, ".", name)
    printf "com.mimevan.grounded:%s/%s = 0x%08x\n", type, name, f[2] + 0
  }' src/main/java/com/mimevan/grounded/R.java src/main/java/androidx/recyclerview/R.java | sort -u > $T/stable-ids.txt

app=()
if [ -d src/main/res ]; then
  rm -f $T/flat/app.zip
  aapt2 compile --dir src/main/res -o $T/flat/app.zip
  app=(-R $T/flat/app.zip)
fi
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^$' | sort -u | paste -sd:)
aapt2 link -o $T/resources.ap_ -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --stable-ids $T/stable-ids.txt --java $T/gen --extra-packages "$extra" \
  "${libs[@]}" "${app[@]}"
rm -f $T/gen/com/mimevan/grounded/R.java $T/gen/androidx/recyclerview/R.java
