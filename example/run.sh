#!/usr/bin/env bash
# The example: compiles ExampleProcessor against the classes of annotationwrapper-test and
# compilermessage-test (run 'mvn -B verify' first), then runs javac with it over example/sample;
# javac prints its notes.
set -euo pipefail
cd "$(dirname "$0")/.."
classes=annotationwrapper-test/target/classes:compilermessage-test/target/classes
mkdir -p example/target
javac -d example/target -cp "$classes" \
    example/processor/io/welbetia/aptk/annotationwrapper/test/annotationontype/ExampleProcessor.java
javac -proc:only -cp "example/target:$classes" \
    -processor io.welbetia.aptk.annotationwrapper.test.annotationontype.ExampleProcessor \
    example/sample/Sample.java
