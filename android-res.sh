#!/usr/bin/env bash
# Build step (run by Maven in target/): unpacks the support library AARs (their classes into
# target/classes, Robolectric's androidx test AARs into target/test-libs) and has aapt make R
# and the resource APK (target/resources.ap_) from the app's resources and theirs.
set -e
base=$1
rm -rf aar generated-sources/r
mkdir -p aar classes test-libs generated-sources/r
for f in aars/*.aar; do
	n=$(basename "$f" .aar)
	unzip -qo "$f" -d "aar/$n"
	case $n in
		androidx.*) unzip -qo "aar/$n/classes.jar" -d test-libs ;;
		*) unzip -qo "aar/$n/classes.jar" -d classes ;;
	esac
done
res=''
for d in aar/com.android.support*/res; do
	[ -n "$(ls -A "$d")" ] && res="$res -S $d"
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
	-I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" $res -A "$base/src/main/assets" \
	--extra-packages android.support.v7.appcompat:android.support.coordinatorlayout:android.support.v7.recyclerview:android.support.compat:android.support.mediacompat \
	-J generated-sources/r -F resources.ap_
