package com.wellebex.winner.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What a tap on an advertisement, home icon or notice opens: a URL (a web page, or
 * "native://menu-id" for a screen of the app), the title and icon shown for it, an optional action
 * and extra parameters passed to the page. Sent between screens as an Intent extra.
 */
public final class WebRequest implements Serializable {
	private static final long serialVersionUID = 1L;

	private String url;
	private String title;
	private String iconUrl;
	private String action;
	private HashMap<String, String> params = new HashMap<String, String>();

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getIconUrl() {
		return iconUrl;
	}

	public final void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public final String getAction() {
		return action;
	}

	public final void setAction(String action) {
		this.action = action;
	}

	public final void putParam(String key, String value) {
		params.put(key, value);
	}

	public final String getParam(String key) {
		return params.get(key);
	}

	public final HashMap<String, String> getParams() {
		return params;
	}
}
