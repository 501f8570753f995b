/*
 * UI runnable QueryResultHandler posts after a reply to its current request, telling the list view
 * its data has loaded.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class TabRefreshRunnable implements Runnable {
	final QueryResultHandler parent;

	TabRefreshRunnable(QueryResultHandler parent)
	{ this.parent = parent; }

	@Override
	public void run() {
		this.parent.activity.listView.onDataLoaded();
	}
}
