package com.wellebex.winner.application.base.viewImpl.InfoMainView;

/**
 * The column has no content (or it could not be had): the list is emptied (UI thread).
 */
final class NoContentRunnable implements Runnable {
	final InfoServiceMainView mainView;

	NoContentRunnable(InfoServiceMainView mainView) {
		this.mainView = mainView;
	}

	@Override public void run() {
		mainView.listView.setAdapter(null);
	}
}
