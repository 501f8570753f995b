package com.wellebex.winner.application.hsactivity.base.widget;

import android.view.View;

/**
 * Scrolls the tab row so that the selected tab stands in the middle, where the row allows.
 */
final class SlidingTabScrollTask implements Runnable {
	final SlidingTabLayout layout;
	final View tab;

	SlidingTabScrollTask(SlidingTabLayout layout, View tab) {
		this.layout = layout;
		this.tab = tab;
	}

	@Override
	public void run() {
		int x = tab.getLeft() + tab.getWidth() / 2 - layout.getWidth() / 2;
		layout.smoothScrollTo(Math.max(x, 0), 0);
	}
}
