package com.wellebex.winner.network.http;

import com.wellebex.winner.network.http.packet.BasePacket;

/**
 * Process-wide entry point that owns one HttpWorker.
 */
public final class HttpManager {

	private static Object lock = new Object();
	private static HttpManager instance;

	private HttpWorker connector;

	/**
	 * Double-checked lock so only one instance is created.
	 */
	public static HttpManager getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new HttpManager();
				}
			}
		}
		return instance;
	}

	public final int sendRequest(BasePacket httppacket, HttpCallback callback) {
		return sendRequest(httppacket.getRequest(), callback);
	}

	/**
	 * Queues the request; the reply goes to the callback (which may be null). Returns the id of
	 * the request's policy.
	 */
	public final int sendRequest(HttpRequest request, HttpCallback callback) {

		// The worker and its thread are created on the first send, not at construction.
		if (connector == null) {
			synchronized (lock) {
				if (connector == null) {
					connector = new HttpWorker();//消息包处理类
				}
			}
		}

		if (connector != null) {
			connector.enqueue(request, callback);
			// Returns the request policy's id so callers can match the callback to this send.
			return request.getPolicy().getId();
		} else {
			return -1;
		}
	}
}
