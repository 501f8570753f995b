package com.wellebex.winner.network.http;

/**
 * HTTP methods an HttpRequest can use.
 */
public final class RequestMethod {
	public static final int GET = 0;
	public static final int POST = 1;

	private RequestMethod() {
	}
}
