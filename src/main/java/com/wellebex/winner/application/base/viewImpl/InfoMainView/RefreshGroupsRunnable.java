/*
 * Runnable that showList posts to set the tab titles of the expandable view on the UI thread after
 * the columns are replaced.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import java.util.ArrayList;

final class RefreshGroupsRunnable implements Runnable {
	final InfoExpandMainView mainView;
	final ArrayList titles;

	RefreshGroupsRunnable(InfoExpandMainView mainView, ArrayList titles) {
		this.mainView = mainView;
		this.titles = titles;
	}

	@Override public void run() {
		mainView.expandListView.setGroupTitles(this.titles);
	}
}
