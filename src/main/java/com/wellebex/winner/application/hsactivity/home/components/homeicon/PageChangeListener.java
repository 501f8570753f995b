/*
 * Keeps the page indicator in step with the pager by selecting the dot for the newly selected
 * page; scroll events are ignored.
 */
package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

	final HomeIconView owner;

	PageChangeListener(HomeIconView owner) {
		this.owner = owner;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		owner.noticeDot.selectPoint(position);
	}

}
