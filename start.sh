#!/bin/sh
# The start: builds, then runs the launcher (src/test/java/.../Launcher.java) under Robolectric with the
# input steps of FILE, or of standard input when no FILE is given. Screens go to target/screens/.
set -e
cd "$(dirname "$0")"
if [ -n "$1" ]; then steps=$(realpath "$1"); else steps=$(mktemp); cat > "$steps"; fi
mvn -B -q -ntp test -Dtest=Launcher -Dsteps="$steps" -Dsurefire.failIfNoSpecifiedTests=false
