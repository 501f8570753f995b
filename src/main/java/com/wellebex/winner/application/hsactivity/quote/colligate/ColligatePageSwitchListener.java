/*
 * Switches the page flipper on tab selection. Only tab 0 also re-requests the quote, and any other
 * index does nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.widget.OnTabSelectListener;

final class ColligatePageSwitchListener implements OnTabSelectListener {
	final ColligateActivity activity;

	 ColligatePageSwitchListener(final ColligateActivity activity) {
		this.activity = activity;
	}

	public final void onTabSelected(final int childIndex) {
		switch (childIndex) {
		case 0:
			activity.viewPager.setDisplayedChild(0);
			activity.requestQuote();
			return;
		case 1:
			activity.viewPager.setDisplayedChild(1);
			return;
		default:
			return;
		}
	}
}
