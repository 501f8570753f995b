package com.wellebex.winner.application.widget;

/**
 * Shows the merged info titles (UI thread).
 */
final class ShowColligateAdapterTask implements Runnable {
	final HomeInfoListView view;

	ShowColligateAdapterTask(HomeInfoListView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.setAdapter(view.colligateAdapter);
	}
}
