/*
 * Runnable posted by showAdapter that installs the current adapter and, only when that adapter has
 * at least one group, expands group 0 on the UI thread.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

final class ExpandFirstGroupRunnable implements Runnable {
	final InfoExpandMainView mainView;

	ExpandFirstGroupRunnable(InfoExpandMainView mainView) {
		this.mainView = mainView;
	}

	@Override public void run() {
		mainView.expandListView.setAdapter(mainView.currentAdapter);
		if (mainView. expandListView.getListView().getAdapter() != null && mainView. expandListView.getListView().getAdapter().getCount() > 0) {
			mainView. expandListView.getListView().expandGroup(0);
		}
	}
}
