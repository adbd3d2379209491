/*
 * Hands hostname checks for TLS connections to OkHttp's built-in verifier, which matches the name
 * against the names listed in the server certificate.
 */
package com.elvoza.jrbt.parse;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Checks the host against the server certificate the same way OkHttp's default verifier does.
 */
public class SafeHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }
}
