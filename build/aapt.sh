#!/usr/bin/env bash
# Makes R for the app and every library package, and the resource package Robolectric reads, with
# Debian's aapt; then puts each AAR's classes into target/classes. Run by Maven (generate-sources).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/libres" "$T/generated-sources/r" "$T/aars"
mkdir -p "$T/aars"
for f in "$T"/aar-files/*.aar; do unzip -qo "$f" -d "$T/aars/$(basename "$f" .aar)"; done
mkdir -p "$T/libres" "$T/generated-sources/r" "$T/classes"
resargs=() packages=()
for aar in "$T"/aars/*/; do
  name=$(basename "$aar")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    cp -r "$aar/res" "$T/libres/$name"
    # aapt v1 fixes: <id name>, "@id/ in layouts, format on android: attrs inside declare-styleable.
    find "$T/libres/$name" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    find "$T/libres/$name" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    find "$T/libres/$name" -path '*/values*/*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g; s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    resargs+=(-S "$T/libres/$name")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$T/classes" 2>/dev/null
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  -A src/main/assets -I "$FW" -J "$T/generated-sources/r" -F "$T/app.ap_" --extra-packages "$extra"

# The code's host names, mapped to the address the stand-in server listens on (argument 1).
sed "s/^127\.0\.0\.1 /${1:-127.0.0.1} /" stubs/hosts > "$T/hosts"

# The stand-in server's certificate, and the trust store the JVM under test reads.
if [ ! -f "$T/stub-trust.jks" ] || [ stubs/hosts -nt "$T/stub-trust.jks" ]; then
  rm -f "$T/stub-server.jks" "$T/stub-trust.jks"
  san=$(awk '{printf "%sdns:%s", (n++ ? "," : ""), $2}' stubs/hosts)
  keytool -genkeypair -keystore "$T/stub-server.jks" -storepass changeit -keypass changeit -alias stub \
    -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stubs -ext "SAN=$san" >/dev/null
  keytool -exportcert -keystore "$T/stub-server.jks" -storepass changeit -alias stub -file "$T/stub.cer" >/dev/null
  keytool -importcert -noprompt -keystore "$T/stub-trust.jks" -storepass changeit -alias stub -file "$T/stub.cer" >/dev/null
fi
