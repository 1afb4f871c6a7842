#!/bin/bash
# Unzips classes.jar and libs/*.jar of every *.aar in $1 into the classes folder $2 (one jar of all AAR classes).
# FlipView's classes target a newer Java than this machine's and are left out: stubs/ holds its stand-in.
set -uo pipefail
aars=$1; out=$2; tmp=$(mktemp -d)
mkdir -p "$out"; rm -f "$out"/eu/davidea/flipview/*.class
for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  rm -rf "$tmp"/*; unzip -qo "$aar" classes.jar 'libs/*.jar' -d "$tmp" 2>/dev/null
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' 'eu/davidea/flipview/*.class' -d "$out" 2>/dev/null
  done
done
rm -rf "$tmp"
exit 0
