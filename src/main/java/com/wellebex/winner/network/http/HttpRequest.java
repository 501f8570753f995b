/*
 * Base for queued HTTP requests: it holds a retry policy, a method fixed at GET by this class, and
 * a parsed URL rendered as http or https depending on the secure flag. Subclasses may override
 * body and headers, which default to null.
 */
package com.wellebex.winner.network.http;

import java.util.Map;

public abstract class HttpRequest {

	private RetryPolicy policy = new RetryPolicy();
	private int method = RequestMethod.GET;

	protected ParsedUrl url;
	protected boolean secure = false;

	public final RetryPolicy getPolicy() {
		return policy;
	}

	public final void resetPolicy() {
		policy.reset();
	}

	public final void setUrl(String url) {
		this.url = new ParsedUrl(url);
	}

	/**
	 * Null until setUrl is called; otherwise the secure flag picks the https form with its secure
	 * port or the http form with its plain port.
	 */
	public String getRequestUrl() {
		if (url == null)
			return null;

		if (secure) {
			return url.buildHttpsUrl();
		} else {
			return url.buildHttpUrl();
		}
	}
 

	public String getBody() {
		return null;
	}

	public Map<String, String> getHeaders() {
		return null;
	}

	public final int getMethod() {
		return this.method;
	}

	public final void setSecure(boolean b) {
		this.secure = b;
	}
}
