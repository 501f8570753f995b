package com.wellebex.winner.network.http;

/**
 * A request waiting in HttpWorker's queue with the callback its reply goes to.
 */
final class QueuedRequest {
	final HttpRequest request;
	final HttpCallback callback;

	QueuedRequest(HttpRequest request, HttpCallback callback) {
		this.request = request;
		this.callback = callback;
	}
}
