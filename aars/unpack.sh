#!/usr/bin/env bash
# Unzips each copied AAR: classes into target/classes (handed on by the reactor), res/ and the
# manifest into target/aar/NAME for aapt, with <id name="x"/> rewritten for Debian's aapt.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes aar
for f in aars/*.aar; do
    name=$(basename "$f" .aar)
    dir=aar/$name
    [ -f "$dir/.done" ] && continue
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$f" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$dir" 2>/dev/null || true
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d classes
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    touch "$dir/.done"
done
