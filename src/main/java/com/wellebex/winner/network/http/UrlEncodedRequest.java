package com.wellebex.winner.network.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A GET request whose parameters travel URL-encoded in the query string. The command names the
 * service called and is sent as the parameter "cmd"; a non-empty path is appended to the base URL.
 */
public class UrlEncodedRequest extends HttpRequest {
	private final String path;
	protected final Map<String, String> params = new LinkedHashMap<String, String>();

	public UrlEncodedRequest(String command, String path) {
		this.path = path;
		if (command != null && command.length() > 0) {
			params.put("cmd", command);
		}
	}

	public final void addParam(String key, String value) {
		if (key != null) {
			params.put(key, value == null ? "" : value);
		}
	}

	public final Map<String, String> getParams() {
		return params;
	}

	/**
	 * The query string "k1=v1&k2=v2" of the parameters, URL-encoded.
	 */
	protected final String buildQuery() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
		}
		return sb.toString();
	}

	private static String encode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}

	@Override
	public String getRequestUrl() {
		String base = super.getRequestUrl();
		if (base == null) {
			return null;
		}
		if (path != null && path.length() > 0) {
			base = base.endsWith("/") || path.startsWith("/") ? base + path : base + "/" + path;
		}
		return base;
	}

	/**
	 * The full URL of the GET request (HttpWorker sends GET requests to toString()).
	 */
	@Override
	public String toString() {
		String base = getRequestUrl();
		if (base == null) {
			return "";
		}
		String query = buildQuery();
		if (query.length() == 0) {
			return base;
		}
		return base + (base.indexOf('?') >= 0 ? "&" : "?") + query;
	}
}
