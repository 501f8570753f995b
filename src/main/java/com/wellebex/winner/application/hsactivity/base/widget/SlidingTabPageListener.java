package com.wellebex.winner.application.hsactivity.base.widget;

import android.support.v4.view.ViewPager;

/**
 * Keeps the selected tab in step with the ViewPager's current page.
 */
final class SlidingTabPageListener extends ViewPager.SimpleOnPageChangeListener {
	final SlidingTabLayout layout;

	SlidingTabPageListener(SlidingTabLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onPageSelected(int position) {
		layout.onPageSelected(position);
	}
}
