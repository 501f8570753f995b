package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.widget.ListAdapter;

/**
 * Puts the given rows in the info list (UI thread).
 */
final class ShowPageRunnable implements Runnable {
	final InfoServiceMainView mainView;
	final ListAdapter adapter;

	ShowPageRunnable(InfoServiceMainView mainView, ListAdapter adapter) {
		this.mainView = mainView;
		this.adapter = adapter;
	}

	@Override public void run() {
		mainView.listView.setAdapter(adapter);
	}
}
