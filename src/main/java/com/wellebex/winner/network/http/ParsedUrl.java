/*
 * Splits a URL string into host, port, secure port and path so that it can be rebuilt as an http
 * or https URL. The input is lower-cased, its scheme dropped and the rest split on colons, giving
 * host:port:securePort/path, host:port/path or a bare host.
 */
package com.wellebex.winner.network.http;

import android.text.TextUtils;

public final class ParsedUrl {

	private String host;

	private String port;

	private String path;
	private String securePort;

	public ParsedUrl(String url) {
		if (url == null)
			return;

		// Lower-casing also applies to the path, so a case-sensitive path loses its case.
		String lowcase = url.toLowerCase();
		int start = lowcase.indexOf("://");
		if (start != -1) {
			lowcase = lowcase.substring(start + 3);
		}

		String[] parts = lowcase.split(":");
		if (parts.length > 2) {
			this.host = parts[0].trim();
			this.port = parts[1].trim();

			int stop = parts[2].indexOf("/");
			if (stop != -1) {
				this.securePort = parts[2].substring(0, stop);
				this.path = parts[2].substring(stop + 1);
			} else {
				// With no path, any trailing slash is stripped and path stays null.
				this.securePort = parts[2].trim().replace("/", "");
			}
		} else if (parts.length > 1) {
			this.host = parts[0].trim();

			int stop = parts[1].indexOf("/");
			if (stop != -1) {
				this.port = parts[1].substring(0, stop);
				this.path = parts[1].substring(stop + 1);
			} else {
				this.port = parts[1].trim().replace("/", "");
			}
		} else if (parts.length > 0) {
			this.host = parts[0].trim();
		}
	}

	public String buildHttpUrl() {
		StringBuffer sb = new StringBuffer();

		sb.append("http://");
		sb.append(host);
		if (port != null && port.length() > 0) {
			sb.append(":");
			sb.append(port);
		}
		if (!TextUtils.isEmpty(path)) {
			sb.append("/");
			sb.append(path);
		}

		return sb.toString();
	}

	public String buildHttpsUrl() {
		StringBuffer sb = new StringBuffer();

		sb.append("https://");
		sb.append(host);
		if (securePort != null && securePort.length() > 0) {
			sb.append(":");
			sb.append(securePort);
		}
		if (!TextUtils.isEmpty(path)) {
			sb.append("/");
			sb.append(path);
		}

		return sb.toString();
	}
	
	@Override
	public String toString() {
		return buildHttpUrl();
	}
}
