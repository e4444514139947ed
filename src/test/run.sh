# Builds the plugin, plays each src/test/X.in through the stand-in proxy and compares its output with X.out.
mvn -q package dependency:build-classpath -Dmdep.outputFile=target/cp || exit 1
pass=0 fail=0
for t in src/test/*.in; do
  if java -cp "$(cat target/cp)" stubs/BungeeCord.java admin console <"$t" 2>target/err | diff - "${t%.in}.out"
  then pass=$((pass + 1)); else fail=$((fail + 1)); echo "FAILED: $t"; fi
done
echo "$pass passed, $fail failed"
[ $fail = 0 ]
