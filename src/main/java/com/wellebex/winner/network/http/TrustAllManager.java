/*
 * Looks up the platform's default X509 trust manager once per instance and forwards every check to
 * it. When none is found, every client and server check throws CertificateException and no issuers
 * are accepted.
 */
package com.wellebex.winner.network.http;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks certificates against the platform's default trust store.
 */
final class TrustAllManager implements X509TrustManager {

	private final X509TrustManager systemTrustManager = findSystemTrustManager();

	private static X509TrustManager findSystemTrustManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default certificate store.
			factory.init((KeyStore) null);
			// The first X509TrustManager returned is used; any others are ignored.
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (Exception e) {
		}
		// Reached when lookup throws or finds no X509 manager; the check methods then reject every
		// chain.
		return null;
	}

	public final X509Certificate[] getAcceptedIssuers() {
		if (systemTrustManager == null) {
			// An empty array, never null, when no system manager exists.
			return new X509Certificate[0];
		}
		return systemTrustManager.getAcceptedIssuers();
	}

	public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (systemTrustManager == null) {
			throw new CertificateException("No default trust manager available");
		}
		systemTrustManager.checkClientTrusted(chain, authType);
	}

	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (systemTrustManager == null) {
			throw new CertificateException("No default trust manager available");
		}
		systemTrustManager.checkServerTrusted(chain, authType);
	}
}
