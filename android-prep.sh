#!/bin/bash
# Android build steps Maven cannot do itself. Args: APP_PACKAGE FRAMEWORK_RES_APK TARGET_DIR
# Needs Debian packages aapt, android-framework-res, unzip.
set -euo pipefail
PKG=$1; FRAMEWORK=$2; T=$3
cd "$(dirname "$0")"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

# 1. unpack each AAR to target/aar/<scope>/<groupId.artifactId>/ (again only when the .aar changed)
for f in "$T"/aar-files/*/*.aar; do
  [ -e "$f" ] || continue
  scope=$(basename "$(dirname "$f")"); name=$(basename "$f" .aar); d="$T/aar/$scope/$name"
  if [ ! -f "$d/.stamp" ] || [ "$f" -nt "$d/.stamp" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    # make aapt2-era library resources readable by Debian's aapt (aapt1)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
      find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
    touch "$d/.stamp"
    # AAR classes onto the class path: compile/runtime scope -> target/classes, test scope -> target/test-classes
    dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-classes"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest"
    done
  fi
done

# 2. aapt: app resources first (they win), then each library's res as overlay; R.java for the app and each library package
args=(); pkgs=()
for d in "$T"/aar/compile/* "$T"/aar/runtime/*; do
  [ -d "$d" ] || continue
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" -o -f "$d/R.txt" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); inputs=(src/main/AndroidManifest.xml src/main/res "$T"/aar/*/*/.stamp)
[ -d src/main/assets ] && assets=(-A src/main/assets) && inputs+=(src/main/assets)
if [ -f "$T/resources.ap_" ] && [ -z "$(find "${inputs[@]}" -newer "$T/resources.ap_" -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" \
  --custom-package "$PKG" --extra-packages "$extra" \
  -F "$T/resources.ap_"
echo "aapt: R.java for $PKG and $(echo "$extra" | tr ':' '\n' | wc -l) library packages"
