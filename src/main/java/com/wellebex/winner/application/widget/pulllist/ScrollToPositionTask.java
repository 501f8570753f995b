package com.wellebex.winner.application.widget.pulllist;

import android.widget.ListView;

/**
 * 滚动列表到指定行
 */
final class ScrollToPositionTask implements Runnable {
	final ListView listView;
	final int position;
	final boolean smooth;

	ScrollToPositionTask(ListView listView, int position, boolean smooth) {
		this.listView = listView;
		this.position = position;
		this.smooth = smooth;
	}

	@Override
	public void run() {
		if (smooth) {
			listView.smoothScrollToPosition(position);
		} else {
			listView.setSelection(position);
		}
	}
}
