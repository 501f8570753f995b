/*
 * Runs queued HTTP requests one at a time on its own background thread with HttpURLConnection.
 * enqueue pushes a QueuedRequest onto a shared stack under lock and notifies; RequestLoop, started
 * by the constructor, pops entries and calls execute. execute returns an HttpResponse carrying the
 * request's policy and the body bytes, or null bytes on a non-200 status or any exception. For
 * https URLs it uses a socket factory built from a bundled BKS key store and a trust manager
 * deferring to the platform store; if building that factory fails, https connections use the
 * platform defaults.
 */
package com.wellebex.winner.network.http;

import com.wellebex.winner.tools.StringUtils2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.Stack;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class HttpWorker {

	private Thread workerThread;
	private SSLSocketFactory socketFactory;

	/**
	 * These three fields are shared with RequestLoop: the stack of waiting requests, the loop's
	 * run flag and the monitor it waits on.
	 */
	Stack<QueuedRequest> pendingRequests;
	boolean running = true;
	Object lock = new Object();

	class CustomTrustManager implements X509TrustManager {

		/**
		 * Every check is forwarded unchanged to TrustAllManager, which uses the platform's default
		 * trust store.
		 */
		private final X509TrustManager delegate = new TrustAllManager();

		public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			delegate.checkClientTrusted(chain, authType);
		}

		public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			delegate.checkServerTrusted(chain, authType);
		}

		public X509Certificate[] getAcceptedIssuers() {
			return delegate.getAcceptedIssuers();
		}
	}

	class SslHostnameVerifier implements HostnameVerifier {

		/**
		 * A socket is opened from the custom factory and closed at once before the platform's
		 * default verifier decides; an IOException there, or a null hostname or session, makes
		 * verification fail.
		 */
		public boolean verify(String hostname, SSLSession session) {
			SSLSocket socket = null;

			if (session != null && hostname != null) {
				try {
					socket = (SSLSocket) socketFactory.createSocket();
					socket.close();
					return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
				} catch (IOException e) {
				}
			}
			return false;
		}
	}

	public HttpWorker() {
		// The thread is created here but started only after the stack exists, so the loop never
		// sees a null pendingRequests.
		this.workerThread = new Thread(new RequestLoop(this));

		SSLContext ctx = null;
		try {
			// The bundled key store feeds the key managers, so its keys can be presented as client
			// credentials, while server trust comes from CustomTrustManager.
			KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
			KeyStore trustStore = KeyStore.getInstance("BKS");
			InputStream trustore = new ByteArrayInputStream(StringUtils2.getKeyStoreBytes());
			trustStore.load(trustore, "YOUR_KEYSTORE_PASSWORD".toCharArray());
			trustore.close();
			keyManagerFactory.init(trustStore, "YOUR_KEYSTORE_PASSWORD".toCharArray());
			KeyManager[] customKM = keyManagerFactory.getKeyManagers();
			TrustManager[] customTM = new TrustManager[] { new CustomTrustManager() };
			ctx = SSLContext.getInstance("TLS");
			// A null SecureRandom makes the context use its default source.
			ctx.init(customKM, customTM, null);
			socketFactory = ctx.getSocketFactory();
		} catch (Exception e) {
			// Any failure loading the store or building the context leaves the factory null, which
			// sends https through the plain connection path.
			socketFactory = null;
		}

		this.pendingRequests = new Stack<QueuedRequest>();

		this.workerThread.start();
	}

	public final void enqueue(HttpRequest request, HttpCallback callback) {
		if (request == null)
			return;

		synchronized (lock) {// 锁住，防止别的线程修改它的值。
			pendingRequests.add(new QueuedRequest(request, callback));// add开始插入
			// Wakes the loop thread if it is waiting on an empty stack.
			lock.notify();
		}// 解锁。
	}

	final HttpResponse execute(HttpRequest httprequest) {
		try {
			int method = httprequest.getMethod();
			// GET requests take their URL from the request's toString(); other methods use
			// getRequestUrl().
			String url = method == RequestMethod.GET ? httprequest.toString() : httprequest.getRequestUrl();
			// Only spaces are escaped here, e.g. "a b" becomes "a%20b"; other characters must
			// already be encoded.
			url = url.replace(" ", "%20");

			HttpURLConnection urlConnection = null;

			URL host = new URL(url);
			// The custom factory and hostname verifier apply only to https and only when the
			// factory was built.
			if (host.getProtocol().equals("https") && socketFactory != null) {
				urlConnection = (HttpsURLConnection) host.openConnection();
				((HttpsURLConnection) urlConnection).setSSLSocketFactory(socketFactory);
				((HttpsURLConnection) urlConnection).setHostnameVerifier(new SslHostnameVerifier());
			} else {
				urlConnection = (HttpURLConnection) host.openConnection();
			}

			urlConnection.setConnectTimeout(10000);// 更改超时时间10s
			// Connect may take 10 s, but each read gives up after 5 s without data.
			urlConnection.setReadTimeout(5000);
			// Output is enabled only for POST, the only method that writes a body below.
			urlConnection.setDoOutput(method == RequestMethod.POST);

			// 设置header
			Map<String, String> headers = httprequest.getHeaders();

			if (headers != null) {
				for (String key : headers.keySet()) {
					urlConnection.addRequestProperty(key, headers.get(key));
				}
			}

			urlConnection.connect();

			if (httprequest.getMethod() == RequestMethod.POST) {
				String body = httprequest.getBody();
				if (body != null) {
					// 设置body内容
					body = body.replace("+", "%2B");
					byte[] data = body.getBytes("UTF-8");
					int remain = data.length;
					int index = 0;

					int written = 0;
					// The body goes out in 10 KB chunks: 25,000 bytes are written as 10,240,
					// 10,240 and 4,520.
					int bufferSize = 1024 * 10;
					while (remain > 0) {
						written = Math.min(remain, bufferSize);
						urlConnection.getOutputStream().write(data, index, written);
						remain -= written;
						index += written;
					}

				}
			}

			byte[] ret = null;
			// the response code is checked up to three times before giving up
			boolean ok = urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK;
			if (!ok) {
				urlConnection.connect();
				ok = urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK;
			}
			if (!ok) {
				urlConnection.connect();
				ok = urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK;
			}
			// If none of the checks reports 200, ret stays null and no body is read.
			if (ok) {
				InputStream inputStream = urlConnection.getInputStream();
				try {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024 * 10];
					int len = 0;
					while ((len = inputStream.read(buffer)) != -1) {
						baos.write(buffer, 0, len);
					}
					ret = baos.toByteArray();
				} finally {
					inputStream.close();
					urlConnection.disconnect();
				}
			}

			return new HttpResponse(httprequest.getPolicy(), ret);
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}

		return new HttpResponse(httprequest.getPolicy(), null);
	}
}
