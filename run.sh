#!/bin/bash
# Starts the app as a person would: the stub server on 127.0.0.1, then the launcher under Robolectric.
# Usage: bash run.sh ["click:tv_sure; type:et_phone=13800000000; click:tv_get_code; smscode:13800000000; click:tv_login; item:0"]
set -e
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test.cp -Dmdep.includeScope=test >&2
java -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote \
  --add-opens java.base/java.lang=ALL-UNNAMED -Dsteps="${1:-}" \
  -cp target/test-classes:target/classes:$(cat target/test.cp) org.junit.runner.JUnitCore com.mivavan.school.AppRun \
  2>/dev/null | grep -E '^\| |^OK|^FAIL|^Tests run'
