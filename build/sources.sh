#!/bin/bash
# Lay the source files that build/sources.txt brings into the build (files or folders, relative to the
# repo root, under src/main/java or stubs/<area>/) as links in one source tree for kotlinc and javac.
# usage: sources.sh <repo root> <list> <out dir>
set -euo pipefail
root=$1; list=$2; out=$3
rm -rf "$out"; mkdir -p "$out"
n=0
while read -r entry; do
  entry=${entry%%#*}; entry=$(echo "$entry" | xargs); [ -n "$entry" ] || continue
  while IFS= read -r f; do
    rel=${f#"$root"/}
    case $rel in
      src/main/java/*) rel=${rel#src/main/java/} ;;
      stubs/*/*) rel=${rel#stubs/*/} ;;
    esac
    mkdir -p "$out/$(dirname "$rel")"; ln -sf "$f" "$out/$rel"; n=$((n + 1))
  done < <(find "$root/$entry" -type f \( -name '*.java' -o -name '*.kt' \))
done < "$list"
echo "sources: $n files from $list"
