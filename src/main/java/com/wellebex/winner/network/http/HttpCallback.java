package com.wellebex.winner.network.http;

/**
 * Receives the reply of a request sent through HttpManager, on the worker thread.
 */
public interface HttpCallback {
	void onResponse(HttpResponse response);

	/**
	 * Called when onResponse throws.
	 */
	void onError(Exception e);
}
