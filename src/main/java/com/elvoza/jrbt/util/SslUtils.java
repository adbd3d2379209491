/*
 * Builds a TLSv1.2 socket factory from key and trust managers loaded from BKS keystore streams.
 * The two loaders return null when their input is missing or loading fails. SSLContext.init treats
 * a null array as a request for the installed default managers, so a failed load leads to the
 * defaults rather than stopping the build.
 */
package com.elvoza.jrbt.util;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SslUtils {
    public static SSLSocketFactory createSocketFactory(KeyManager[] keyManagers, TrustManager[] trustManagers) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(keyManagers, trustManagers, null);
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // The checked exceptions are rethrown as an AssertionError, so callers need no try
            // block, but a missing TLSv1.2 provider ends in an error.
            throw new AssertionError(e);
        }
    }

    // 获取的服务器端信任证书以及验证  信任证书可以过滤除了办证机构以外的证书
    public static TrustManager[] loadTrustManagers(InputStream trustCert, String trustCertPassword) {
        // A null stream or an empty password yields null without touching a keystore.
        if (trustCert == null || trustCertPassword.length() <= 0)
            return null;
        try {
            KeyStore bks = KeyStore.getInstance("BKS");
            bks.load(trustCert, trustCertPassword.toCharArray());//格式BKS
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(bks);
            return trustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 获取的终端证书信息
    public static KeyManager[] loadKeyManagers(InputStream clientCert, String clientCertPassword) {
        if (clientCert == null || clientCertPassword == null)
            return null;
        try {
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            clientKeyStore.load(clientCert, clientCertPassword.toCharArray());

            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The store password also unlocks the private keys, so both must be the same.
            keyManagerFactory.init(clientKeyStore, clientCertPassword.toCharArray());
            return keyManagerFactory.getKeyManagers();
        } catch (Exception e) {
            e.getStackTrace();
        }
        return null;
    }
}
