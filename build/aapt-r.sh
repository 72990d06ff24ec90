#!/bin/bash
# Explodes the AARs that maven-dependency-plugin copied into <aar-dir>, then runs aapt2 to generate
# R.java for the app package, our extra packages and every AAR package (one id space), R2.java
# (ButterKnife's copy of the app's final ids), and the binary resources apk that Robolectric loads.
# usage: aapt-r.sh <aar-dir> [<manifest> <gen-java-dir> <out-apk> <own extra packages a:b:c>]
set -euo pipefail
aars="$1"; manifest="${2:-}"; gen="${3:-}"; apk="${4:-}"; own="${5:-}"
shopt -s nullglob
for f in "$aars"/*.aar; do
  d="${f%.aar}"; rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "$f")
done
[ -n "$manifest" ] || exit 0
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
work="$aars/.aapt2"; rm -rf "$work"; mkdir -p "$work"
pkgs=(); overlays=()
[ -n "$own" ] && IFS=: read -ra pkgs <<< "$own"
i=0
for d in "$aars"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    i=$((i+1)); out="$work/$(printf %03d $i)-$(basename "$d").zip"
    aapt2 compile --dir "$d/res" -o "$out"
    overlays+=(-R "$out")
  fi
done
# the app's own res/ goes last so it overrides library resources
if [ -d src/main/res ] && [ -n "$(ls -A src/main/res)" ]; then
  aapt2 compile --dir src/main/res -o "$work/999-app.zip"; overlays+=(-R "$work/999-app.zip")
fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -I "$framework" --manifest "$manifest" --auto-add-overlay --no-version-vectors \
  "${overlays[@]}" "${assets[@]}" --java "$gen" --extra-packages "$extra" -o "$apk"
r="$gen/${app_pkg//.//}/R.java"
sed 's/^public final class R {/public final class R2 {/' "$r" > "${r%R.java}R2.java"
echo "aapt2: R for $app_pkg + $(echo "$extra" | tr ':' '\n' | wc -l) packages, R2 -> $gen, resources -> $apk"
