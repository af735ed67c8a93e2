#!/bin/sh
# Unpacks the AARs that Maven copied into $1/aars, puts their classes on the class path ($1/classes),
# and makes the R classes of the app and of every library, and the resource APK that Robolectric loads.
set -e
B=$1
cd "$(dirname "$0")"
mkdir -p "$B/classes" "$B/generated-sources/r"
RES="-S src/main/res"
[ -d stubs/lib/res ] && RES="$RES -S stubs/lib/res"
PKGS=com.beltetix.common:com.beltetix.live
for aar in "$B"/aars/*.aar; do
    d=${aar%.aar}
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -qo "$aar" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$B/classes"
        # aapt v1 rejects <id name="x"/>
        [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    fi
    [ -d "$d/res" ] && RES="$RES -S $d/res"
    PKGS=$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
ASSETS=
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES $ASSETS \
    -I /usr/share/android-framework-res/framework-res.apk -J "$B/generated-sources/r" \
    -F "$B/resources.ap_" --extra-packages "$PKGS"
