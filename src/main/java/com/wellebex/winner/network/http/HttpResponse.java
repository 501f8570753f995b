package com.wellebex.winner.network.http;

/**
 * The reply of an HttpRequest: the body bytes (null when the request failed or the server did not
 * answer 200) and the policy of the request it answers.
 */
public final class HttpResponse {
	private final RetryPolicy policy;
	private final byte[] body;

	public HttpResponse(RetryPolicy policy, byte[] body) {
		this.policy = policy;
		this.body = body;
	}

	public final byte[] getBody() {
		return body;
	}

	public final RetryPolicy getPolicy() {
		return policy;
	}

	/**
	 * The id of the request this replies to.
	 */
	public final int getId() {
		return policy != null ? policy.getId() : -1;
	}
}
