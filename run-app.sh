#!/usr/bin/env bash
# Starts the program under Robolectric and prints each screen it shows with its visible texts
# (README.md, "Run the program"). Argument: the language to pick on the first run, by the name
# the language screen shows (default English).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test -Dtest=ProgramRun -Dsurefire.failIfNoSpecifiedTests=false -Drun.language="${1:-English}"
