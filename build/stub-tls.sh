#!/bin/bash
# stub-tls.sh BASEDIR OUT [ADDRESS]: the stub server's key and certificate for the host names in
# stubs/server/hosts.txt, a trust store holding that certificate, and a hosts file that resolves
# those names to ADDRESS (127.0.0.1 unless given). Runs point the JVM at them (-Djdk.net.hosts.file, -Djavax.net.ssl.trustStore).
set -euo pipefail
base=$1 out=$2 address=${3:-127.0.0.1}
names=$(grep -v '^#' "$base/stubs/server/hosts.txt" | grep .)
mkdir -p "$out"
if [ ! -f "$out/server.p12" ] || [ "$base/stubs/server/hosts.txt" -nt "$out/server.p12" ]; then
  rm -f "$out"/server.p12 "$out"/trust.p12 "$out"/server.crt
  san=$(printf 'dns:%s,' $names); san=${san%,}
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=$(echo "$names" | head -1)" \
    -ext "SAN=$san" -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
  keytool -exportcert -alias stub -keystore "$out/server.p12" -storepass changeit -rfc -file "$out/server.crt"
  keytool -importcert -noprompt -alias stub -file "$out/server.crt" -keystore "$out/trust.p12" -storetype PKCS12 -storepass changeit
fi
echo "$address $(echo $names)" > "$out/hosts"
