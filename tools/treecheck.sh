#!/bin/bash
# Whole-tree check with every source in view (the staged list ignored). Kotlin first, over all .kt
# with all .java as sources, dropping the .kt files with errors until the rest compiles (so javac
# sees every Kotlin class that compiles); then javac with Lombok over all .java. Errors go to
# target/tree-kotlin.log and target/tree-java.log. Run from the project root after
# `mvn -o -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt`.
set -u
M=~/.m2/repository; K=2.2.0
KC=$M/org/jetbrains/kotlin/kotlin-compiler-embeddable/$K/kotlin-compiler-embeddable-$K.jar:$M/org/jetbrains/kotlin/kotlin-stdlib/$K/kotlin-stdlib-$K.jar:$M/org/jetbrains/kotlin/kotlin-script-runtime/$K/kotlin-script-runtime-$K.jar:$M/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$M/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.7.3/kotlinx-coroutines-core-jvm-1.7.3.jar:$M/org/jetbrains/annotations/13.0/annotations-13.0.jar:$M/org/jetbrains/kotlin/kotlin-daemon-embeddable/$K/kotlin-daemon-embeddable-$K.jar
OUT=target/tree-out; rm -rf $OUT; mkdir -p $OUT/k $OUT/j
LIBS=$(ls target/aar/*/classes.jar target/aar/*/libs/*.jar 2>/dev/null | paste -sd:):$(cat target/cp.txt)
find src/main/java stubs target/generated-sources/r \( -name '*.kt' -o -name '*.java' \) | grep -v 'kotlinx/coroutines' | sort > $OUT/all.txt
cp $OUT/all.txt $OUT/cur.txt; : > target/tree-kotlin.log
for i in 1 2 3 4 5 6 7 8 9 10; do
  rm -rf $OUT/k; mkdir -p $OUT/k
  java -Xmx6g -cp $KC org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -Xjvm-default=all-compatibility \
    -Xnullability-annotations=@android.annotation:ignore -Xplugin=$M/org/jetbrains/kotlin/kotlin-lombok-compiler-plugin-embeddable/$K/kotlin-lombok-compiler-plugin-embeddable-$K.jar -jvm-target 17 -no-stdlib -cp "$LIBS" -d $OUT/k @$OUT/cur.txt 2>&1 \
    | sed "s#$PWD/##" | grep 'error:' > $OUT/kerr.txt
  n=$(wc -l < $OUT/kerr.txt); echo "kotlin round $i: $n errors"
  [ $n -eq 0 ] && break
  cat $OUT/kerr.txt >> target/tree-kotlin.log
  cut -d: -f1 $OUT/kerr.txt | sort -u > $OUT/bad.txt
  grep -v -x -F -f $OUT/bad.txt $OUT/cur.txt > $OUT/cur2.txt; mv $OUT/cur2.txt $OUT/cur.txt
done
grep '\.java$' $OUT/all.txt > $OUT/java.txt
javac -nowarn -Xmaxerrs 200000 -processorpath $M/org/projectlombok/lombok/1.18.30/lombok-1.18.30.jar -d $OUT/j -cp "$OUT/k:$LIBS" -sourcepath "" @$OUT/java.txt > target/tree-java.log 2>&1
grep -c 'error:' target/tree-kotlin.log target/tree-java.log
