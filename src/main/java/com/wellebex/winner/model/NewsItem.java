package com.wellebex.winner.model;

/**
 * A news headline of a list: title, publishing time and source.
 */
public final class NewsItem {
	private String title;
	private String time;
	private String source;

	public NewsItem(String title, String time, String source) {
		this.title = title;
		this.time = time;
		this.source = source;
	}

	public final String getTitle() {
		return title;
	}

	public final String getTime() {
		return time;
	}

	public final String getSource() {
		return source;
	}
}
