package com.wellebex.winner.application.hsactivity.home.components;

/**
 * One home notice, kept as the tag of its text view: the period it is shown in (yyyyMMdd), the
 * forced flag ("1"/"y" shows it outside the period), its title and its target (a URL or text).
 */
public final class ClickTag {
	final HomeCardPage page;
	private final String beginDate;
	private final String endDate;
	private final String forcedFlag;
	private final String title;
	private final String url;

	ClickTag(HomeCardPage page, String beginDate, String endDate, String forcedFlag, String title, String url) {
		this.page = page;
		this.beginDate = beginDate;
		this.endDate = endDate;
		this.forcedFlag = forcedFlag;
		this.title = title;
		this.url = url;
	}

	public final String getBeginDate() {
		return beginDate;
	}

	public final String getEndDate() {
		return endDate;
	}

	public final String getForcedFlag() {
		return forcedFlag;
	}

	public final String getTitle() {
		return title;
	}

	public final String getUrl() {
		return url;
	}
}
