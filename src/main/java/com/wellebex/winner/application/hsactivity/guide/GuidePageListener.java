package com.wellebex.winner.application.hsactivity.guide;

import android.support.v4.view.ViewPager;

/**
 * Keeps the guide's dots on the page shown.
 */
final class GuidePageListener implements ViewPager.OnPageChangeListener {
	final GuideActivity activity;

	GuidePageListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		activity.selectDot(position);
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
