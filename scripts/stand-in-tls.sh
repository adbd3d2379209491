#!/usr/bin/env bash
# Key material for the stand-in backend (stubs/server), made with the JDK's keytool once per build dir.
# One PKCS12 file: the server's key store AND the test JVM's trust store (-Djavax.net.ssl.trustStore);
# the JDK trusts the certificate of a key entry like a trusted-certificate entry.
# usage: stand-in-tls.sh KEYTOOL OUT_DIR
set -euo pipefail
KEYTOOL=$1; OUT=$2
P12=$OUT/standin.p12
[ -f "$P12" ] && exit 0
mkdir -p "$OUT"
rm -f "$P12.tmp"
HOSTS="api.example admin.app.example api.app.example api.lending.example api.service.example api.shop.example"
HOSTS="$HOSTS app.example web.app.example admin.service.example localhost"
SAN=$(for h in $HOSTS; do printf 'dns:%s,' "$h"; done)ip:127.0.0.1
"$KEYTOOL" -genkeypair -alias standin -keyalg EC -groupname secp256r1 -validity 36500 \
  -dname CN=api.example -ext "SAN=$SAN" \
  -keystore "$P12.tmp" -storetype PKCS12 -storepass changeit
mv "$P12.tmp" "$P12"
