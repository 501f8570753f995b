package com.wellebex.winner.application.hsactivity.base.widget;

/**
 * Told by a SlidingTabLayout bound to a ViewPager which page became the current one.
 */
public interface OnPageSelectListener {

	void onPageSelected(int position);
}
