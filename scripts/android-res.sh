#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of every unpacked AAR on the class
# path, packages the app's and the libraries' resources with aapt into one resource APK, writes
# the libraries' R classes and the config through which Robolectric finds the result.
set -euo pipefail
AAPT=${AAPT:-aapt}
FRAMEWORK=${1:?framework-res.apk}
cd "$(dirname "$0")/.."
T=$PWD/target
GEN=$T/generated-sources/aapt
rm -rf "$GEN" && mkdir -p "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

rm -rf "$T/aar"
for f in "$T"/aar-files/*.aar; do
  mkdir -p "$T/aar/$(basename "$f" .aar)" && unzip -qo "$f" -d "$T/aar/$(basename "$f" .aar)"
done

# aapt (v1) predates forms that newer libraries use: the <id> shorthand, an attribute listed
# twice in one declare-styleable, a format given to a framework attribute, and a layout that
# refers to an id (@id/) that only a later view declares.
sed -i 's|"@id/|"@+id/|g' "$T"/aar/*/res/layout*/*.xml
python3 - "$T"/aar/*/res/values/values.xml <<'PY'
import re, sys
for path in sys.argv[1:]:
    text = open(path, encoding="utf-8").read()
    fixed = re.sub(r"<id name=", '<item type="id" name=', text)
    fixed = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', fixed)
    def dedupe(m):
        seen = set()
        def one(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            return a.group(0)
        return re.sub(r"<attr [^>]*?/>", one, m.group(0))
    fixed = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, fixed, flags=re.S)
    if fixed != text:
        open(path, "w", encoding="utf-8").write(fixed)
PY

# aapt (v1) wants attr as the first resource type: package with attr and anim exchanged, then
# exchange them back (scripts/swap-types.py).
rm -rf "$T/res-app" && cp -r src/main/res "$T/res-app"
python3 scripts/swap-types.py public "$T/res-app"
res_args=(-S "$T/res-app")
packages=gdut.bsx.share2
for aar in "$T"/aar/*/; do
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$T/classes"
  for jar in "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$GEN" -F "$T/resources.ap_" \
  --custom-package com.solrobex.share --extra-packages "$packages"
# The app's own R is committed with pinned ids (res/values/public.xml); only library R classes
# are compiled from here.
rm -f "$GEN/com/solrobex/share/R.java"
python3 scripts/swap-types.py apk "$T/resources.ap_"
python3 scripts/swap-types.py java "$GEN"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.solrobex.share
CONF
