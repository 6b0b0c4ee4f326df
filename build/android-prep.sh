#!/bin/bash
# android-prep.sh BASEDIR TARGET_DIR R_OUT_DIR APK_OUT SRC_OUT
# 0. SRC_OUT: src/main/java and stubs/java, less the files listed in build/excluded-sources.txt
# 1. unzip each AAR in TARGET/aar-files (copied there by dependency:copy-dependencies) to TARGET/aars/<same path>
# 2. extract classes.jar + libs/*.jar of every AAR into TARGET/classes (compile + test class path)
# 3. aapt: src/main/res + every AAR's res/ (as overlays) against Debian's framework-res.apk ->
#    R.java for the app package and every AAR package with resources (--extra-packages), and the .ap_
set -euo pipefail
base=$1 target=$2 rdir=$3 apk=$4 srcout=$5
rm -rf "$srcout"; mkdir -p "$srcout"
for s in "$base/src/main/java" "$base/stubs/java"; do [ -d "$s" ] && cp -a "$s/." "$srcout/"; done
{ grep -v '^#' "$base/build/excluded-sources.txt" || true; } | sed -n 's#^src/main/java/##p' | (cd "$srcout" && xargs -r rm -f --)
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for t in aapt unzip; do command -v $t >/dev/null || { echo "missing $t: apt-get install aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FW" ] || { echo "missing $FW: apt-get install android-framework-res" >&2; exit 1; }
classes=$target/classes; mkdir -p "$classes"
fwattrs=$target/aapt-fw-attrs.txt   # attr names the framework-res knows
[ -s "$fwattrs" ] || aapt dump resources "$FW" | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | sort -u > "$fwattrs"
resdirs=("$base/src/main/res"); pkgs=()
while IFS= read -r aar; do
  rel=${aar#$target/aar-files/}; d=$target/aars/${rel%.aar}
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qqo "$aar" -d "$d" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || [ $? -eq 11 ]  # 11: a pattern absent
    # aapt2-era syntax that aapt v1 rejects: <id name=../>, format= on android: attrs in declare-styleable,
    # unit-less <dimen>4</dimen>; and android: attrs newer than framework-res (API 29), e.g. core 1.7.0's
    # android:lStar (API 31): declared as local attr android_lStar, so R.styleable.X_android_lStar still exists
    if [ -d "$d/res" ]; then
      ren=(); anyfmt='reference|string|integer|float|boolean|color|dimension|fraction'
      for a in $(grep -rhoE '<attr( format="[^"]*")? name="android:[A-Za-z0-9_]+"' "$d/res" --include='*.xml' |
                 sed 's/.*name="android://; s/"$//' | sort -u | comm -23 - "$fwattrs"); do
        ren+=(-e "s#<attr format=\"\([^\"]*\)\" name=\"android:$a\"/>#<attr format=\"\1\" name=\"android_$a\"/>#g"
              -e "s#<attr name=\"android:$a\"/>#<attr format=\"$anyfmt\" name=\"android_$a\"/>#g")
        echo "$rel: android:$a not in framework-res -> local attr android_$a"
      done
      find "$d/res" -path '*/values*/*.xml' -exec sed -i "${ren[@]}" \
        -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<dimen name="\([^"]*\)">\(-\?[0-9.]\+\)</dimen>#<item name="\1" type="dimen" format="float">\2</item>#g' {} +
    fi
    touch "$d/.done"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qqoDD "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]; }
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resdirs+=("$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done < <(find "$target/aar-files" -name '*.aar' | sort)
# aapt v1 does not see an @+id declared later in a layout (aapt2 does): declare every @+id up front
ids=$target/aapt-ids/res/values; mkdir -p "$ids"
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${resdirs[@]}" --include='*.xml' | sort -u |
    sed 's#@+id/\(.*\)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > "$ids/aapt_ids.xml"
resdirs+=("$target/aapt-ids/res")
args=(); for r in "${resdirs[@]}"; do args+=(-S "$r"); done
# R for every package whose R the code names (build/r-packages.txt) and for the libraries' packages
extra=$( (printf '%s\n' "${pkgs[@]}"; grep -v '^#' "$base/build/r-packages.txt") | sort -u | grep -vx com.calvaria | paste -sd:)
rm -rf "$rdir"; mkdir -p "$rdir"
echo "aapt: ${#pkgs[@]} AAR res dirs"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
  -I "$FW" -J "$rdir" --extra-packages "$extra" -F "$apk"
