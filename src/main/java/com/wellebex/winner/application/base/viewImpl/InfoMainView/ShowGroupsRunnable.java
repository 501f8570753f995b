/*
 * Runnable that initView posts to set the tab titles from the configured columns on the UI thread.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import java.util.ArrayList;

final class ShowGroupsRunnable implements Runnable {
	final InfoExpandMainView mainView;
	final ArrayList titles;

	ShowGroupsRunnable(InfoExpandMainView mainView,ArrayList titles) {
		this.mainView = mainView;
		this.titles =titles;
	}

	@Override public void run() {
		mainView.expandListView.setGroupTitles(titles);
	}
}
