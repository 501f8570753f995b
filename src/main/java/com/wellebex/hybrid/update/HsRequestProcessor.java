/*
 * Runs each HsRequest on its own thread with Apache HttpClient, sending a GET or POST according to
 * request.method and delivering results through the request's listeners. A 200 response has its
 * headers and progress reported, its body read fully and passed to notifyListeners, with gzip
 * bodies unpacked on the way; other statuses and exceptions go to the error listeners. Cookies
 * from each successful response are kept in cookieStore and attached to the client built for the
 * next request, so cookies carry over between requests on the same processor.
 */
package com.wellebex.hybrid.update;

import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class HsRequestProcessor {
	private HsNetClient netClient;

	/**
	 * Volatile because request threads read and write it concurrently; null means no cookies are
	 * sent.
	 */
	private volatile CookieStore cookieStore;
	private static final String TAG = HsRequestProcessor.class.getName();
	
	public HsRequestProcessor(HsNetClient client) {
		netClient = client;
	}

	public void clearCookie() {
		cookieStore = null;
	}

	public void execute(final HsRequest request) {
		new Thread() {
			@Override
			public void run() {
				try {

					// Only "http" requests are executed; other protocols end the thread without
					// any callback.
					if (request.protocol.equals("http")) {
						HsRequestProcessor.this.executeHttp(request);
					}
				} catch (Exception e) {
					RespErr(request, e.getLocalizedMessage());
				}
			}
		}.start();
	}

	final void executeHttp(HsRequest request) throws IOException {

		URL url = request.getURI().toURL();

		BasicHttpParams httpParam = new BasicHttpParams();
		
		// Timeouts come from static config values narrowed to int milliseconds.
		HttpConnectionParams.setConnectionTimeout(httpParam, (int)HsNetClientConfig.connectionTimeout);
		HttpConnectionParams.setSoTimeout(httpParam, (int)HsNetClientConfig.readTimeout);

		DefaultHttpClient httpClient = new DefaultHttpClient(httpParam);
		//获取cookie
		CookieStore store = cookieStore;
		// The field is read once into a local so a concurrent clearCookie cannot null it between
		// the check and its use.
		if (store != null) {
			httpClient.setCookieStore(store);
		}
		
		//处理http get(0)和post(1)请求
		try {
		// A method of 0 selects GET and 1 selects POST; any other value goes straight to the error
		// listeners.
		if (request.method == 0) {
			HsGetMethodRequestProcessor(request, url, httpClient);
		} else if (request.method == 1) {
			HsPostRequestProcessor(request, url, httpClient);
		} else {
			this.RespErr(request, "the method is unsupported");
		}
		} finally {
			// Each request builds its own client, so its connection manager is shut down once the
			// response has been consumed or has failed.
			httpClient.getConnectionManager().shutdown();
		}
	}

	private void HsPostRequestProcessor(HsRequest request, URL url, DefaultHttpClient httpClient) {
		HttpPost httppost = new HttpPost(url.toString());
		String value = "";
		try {
			httppost.addHeader("user-agent", HsNetClientConfig.userAgent);

			// 设置http header
			HashMap<String, String> headers = request.headers;
			// Request headers are added after the user-agent, so a user-agent key in the map adds
			// a second value rather than replacing it.
			for (String key : headers.keySet()) {
				httppost.addHeader(key, headers.get(key));
			}

			// 设置parameter
			for (Map.Entry<String, String> mapParam : request.params
					.entrySet()) {
				String key = mapParam.getKey();
				// Only values are used and each iteration overwrites value, so the body is the
				// last value in map order and the keys are dropped; with no params the body is
				// empty.
				value = mapParam.getValue();
			}

			httppost.setEntity(new StringEntity(value.toString()));
			HttpResponse httpResponse = httpClient.execute(httppost);
			this.processResponse(request, httpClient, httpResponse);
		} catch (Exception e) {
			// Failures here are logged and passed to the request's error listeners.
			ThrowableExtension.printStackTrace(e);
			RespErr(request, e.getLocalizedMessage());
		}
		
	}

	private void HsGetMethodRequestProcessor(HsRequest request, URL url, DefaultHttpClient httpClient) throws IOException {
		String urlStr = "";
		
		for (Map.Entry<String, String> mapParam : request.params.entrySet()) {
			String key = mapParam.getKey();
			String value = mapParam.getValue();
			urlStr = urlStr + "&" + key + "=" + value;
		}
		
		HttpGet httpget = new HttpGet(url.toString() + urlStr);
		Log.e(TAG, httpget.getURI().toString());
		// 设置http header
		HashMap<String, String> headers = request.headers;
		for (String header : headers.keySet()) {
			httpget.addHeader(header, headers.get(header));
		}
		
		HttpResponse httpResponse = httpClient.execute(httpget);
		this.processResponse(request, httpClient, httpResponse);
	}

	private void processResponse(HsRequest request, DefaultHttpClient httpClient, HttpResponse httpResponse)
			throws IOException {
		// Only status 200 counts as success; a 404, for example, reaches the error listeners as
		// the string "404".
		if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			request.notifyHeaderListeners(httpResponse.getAllHeaders());
			httpClient.getCookieStore();
			// The client's store is kept so the next request sends the cookies received here.
			cookieStore = httpClient.getCookieStore();
			httpClient.getCookieStore().getCookies();
			
			for (Header header : httpResponse.getAllHeaders()) {
				header.getName();
				header.getValue();
			}

			InputStream is = httpResponse.getEntity().getContent();
			byte[] bufbyte;
			try {

			//判断是否是GZIP压缩格式的文件
			Header contentEncoding = httpResponse.getFirstHeader("Content-Encoding");
			// A gzip Content-Encoding wraps the raw stream, so the body is decompressed before it
			// is buffered.
			if (null != contentEncoding
					&& contentEncoding.getValue().equalsIgnoreCase("gzip")) {
		        is = new GZIPInputStream(is);
			} 
			BufferedInputStream Bis = new BufferedInputStream(is);

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int index = 0;
			byte[] buf = new byte[1024];
			while ((index = Bis.read(buf, 0, 1024)) != -1) {
				baos.write(buf, 0, index);
				// Each progress call reports the bytes in this chunk, not a running total, against
				// the entity's content length, which is -1 when unknown.
				request.notifyProgressListeners(index, (httpResponse.getEntity().getContentLength()));
			}
			bufbyte = baos.toByteArray();

			Bis.close();
			} finally {
				// Closing in finally releases the stream even when a read fails; the body is
				// delivered only after it has been read completely.
				is.close();
			}

			// use response data
			request.notifyListeners(bufbyte);

		} else {
			RespErr(request, httpResponse.getStatusLine().getStatusCode() + "");
		}
	}

	final void RespErr(HsRequest request, String err) {
		request.notifyErrorListeners(err);
	}

}
