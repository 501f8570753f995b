package com.wellebex.winner.application.widget;

/**
 * Shows the merged notice list (UI thread).
 */
final class ShowExpandAdapterTask implements Runnable {
	final HomeInfoListView view;

	ShowExpandAdapterTask(HomeInfoListView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.setAdapter(view.expandAdapter);
	}
}
