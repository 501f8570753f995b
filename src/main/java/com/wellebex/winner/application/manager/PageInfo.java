package com.wellebex.winner.application.manager;

import com.wellebex.winner.application.base.BasePage;

/**
 * One page of the main screen registered in PageRegistry: the title shown in the title bar and
 * the view class PageNavigator creates for it.
 */
public final class PageInfo {
	private final String title;
	private final Class<? extends BasePage> pageClass;

	public PageInfo(String title, Class<? extends BasePage> pageClass) {
		this.title = title;
		this.pageClass = pageClass;
	}

	public final String getTitle() {
		return title;
	}

	public final Class<? extends BasePage> getPageClass() {
		return pageClass;
	}

	public final Class<? extends BasePage> getViewClass() {
		return pageClass;
	}
}
