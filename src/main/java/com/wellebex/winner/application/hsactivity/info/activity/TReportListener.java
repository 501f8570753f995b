package com.wellebex.winner.application.hsactivity.info.activity;

import android.widget.ListAdapter;

/**
 * Puts a freshly built page adapter into the serials list (run on the UI thread).
 */
final class TReportListener implements Runnable {

	TReportListener(SerialsTaskHandler handler, ListAdapter adapter) {
		this.handler = handler;
		this.adapter = adapter;
	}

	public final void run() {
		handler.activity.listView.setAdapter(adapter);
	}

	final SerialsTaskHandler handler;
	final ListAdapter adapter;
}
