package com.wellebex.winner.application.widget;

/**
 * One entry of an AEStyle list: icon, title (string resource), detail text and the address it
 * opens (blank when the service is not open yet).
 */
final class StyleItem {
	final int iconId;
	final int titleId;
	final String detail;
	final String url;

	StyleItem(int iconId, int titleId, String detail, String url) {
		this.iconId = iconId;
		this.titleId = titleId;
		this.detail = detail;
		this.url = url;
	}
}
