/*
 * Runnable posted after a group's rows are stored; it redraws the current adapter and refreshes
 * the expandable list on the UI thread.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

final class NotifyDataRunnable implements Runnable {
	final InfoExpandMainView mainView;

	NotifyDataRunnable(InfoExpandMainView mainView) {
		this.mainView = mainView;
	}

	@Override public void run() {
		mainView.currentAdapter.notifyDataSetChanged();
		mainView.expandListView.refreshList();
	}
}
