package com.wellebex.winner.application.hsactivity.base.widget;

/**
 * Told by a SlidingTabLayout which tab became the selected one (by a tap, a page swipe or
 * setCurrentTab).
 */
public interface OnTabSelectedListener {

	void onTabSelected(int position);
}
