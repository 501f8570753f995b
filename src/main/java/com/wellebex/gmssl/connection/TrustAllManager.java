/*
 * X509 trust manager whose client and server checks return without throwing, so no certificate
 * chain is rejected, and which returns null instead of a list of accepted issuers.
 */
package com.wellebex.gmssl.connection;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager {

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        return;
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) {
        return;
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
