#!/usr/bin/env bash
# Quick compile check while files join the build: copies the sources, runs aapt when the resources
# changed, and compiles the Kotlin (which also reads the Java files), without kapt or javac, so
# errors in all files are listed. Usage: build/check.sh NAME [grep pattern for the files to show]
# It builds into target-NAME, so several checks can run side by side.
cd "$(dirname "$0")/.."
mvn -B -q -ntp -Dbuild.dir="target-${1:?name}" initialize exec:exec@aapt \
  kotlin:compile@compile > "target-$1.log" 2>&1
grep -E '^\[ERROR\] /|^e: ' "target-$1.log" | sed 's#^\[ERROR\] .*/src-main/##' | grep -E "${2:-.}" | sort -u
grep -q 'BUILD FAILURE\|\[ERROR\]' "target-$1.log" || echo "check: compiles"
