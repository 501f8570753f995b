#!/bin/sh
# Makes R (for the app's package, the packages the code imports R from, and the support
# libraries') and the resource package that Robolectric loads, with Debian's aapt.
# Called by the build (pom.xml) with: AAR folder, R output folder, resource package, framework apk.
set -e
aars=$1 rdir=$2 apk=$3 framework=$4
cd "$(dirname "$0")/.."
python3 build/pins.py "$aars/pins"
res="-S src/main/res -S $aars/pins" pkgs="com.wellebex.winner:com.wellebex.winner.trades:com.wellebex.winner.sharetransfer:com.wellebex.winner.common"
for f in "$aars"/*.aar; do
  d=${f%.aar}
  mkdir -p "$d"
  # test-only library (androidx.test:monitor): its classes, no resources
  case $f in */monitor.aar) (cd "$d" && jar xf "../$(basename "$f")" classes.jar); continue;; esac
  (cd "$d" && jar xf "../$(basename "$f")" classes.jar res AndroidManifest.xml 2>/dev/null || true)
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay -J "$rdir" -M src/main/AndroidManifest.xml $res -A src/main/assets \
  -I "$framework" --extra-packages "$pkgs" -F "$apk"
