#!/bin/bash
# Starts the server stand-in and the app under Robolectric: [LOGIN=phone] bash start.sh [ActivityClass] [key=value ...]
# Prints the visible texts of the screen it ends on and writes target/screen.png.
cd "$(dirname "$0")"
activity=${1:-}
shift
extras=$(IFS=,; echo "$*")
exec mvn -q -B test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false \
  -Dactivity="$activity" -Dlogin="${LOGIN:-}" -Dextras="$extras" -Dpng="$PWD/target/screen.png" -DtrimStackTrace=false
