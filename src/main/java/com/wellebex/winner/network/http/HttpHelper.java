package com.wellebex.winner.network.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads of files (PDF agreements etc.) with progress reports.
 */
public final class HttpHelper {

	private HttpHelper() {
	}

	/**
	 * Starts a GET of the URL; the body read in the callback reports its progress to the listener.
	 * Returns the call, so the caller can cancel it.
	 */
	public static Call download(String url, Callback callback, final DownloadProgressCallback listener) {
		OkHttpClient client = HttpUtils.getClient().newBuilder()
				.addNetworkInterceptor(new Interceptor() {
					@Override
					public Response intercept(Chain chain) throws IOException {
						Response response = chain.proceed(chain.request());
						if (listener == null || response.body() == null) {
							return response;
						}
						return response.newBuilder()
								.body(new ProgressResponse(response.body(), listener))
								.build();
					}
				})
				.build();
		Call call = client.newCall(new Request.Builder().url(url).build());
		call.enqueue(callback);
		return call;
	}
}
