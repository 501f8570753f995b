/*
 * Switches the page flipper on tab selection. Tab 0 requests the quote and tab 1 requests tick
 * detail.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.widget.OnTabSelectListener;

final class ColligateViewSwitchListener implements OnTabSelectListener {
	final ColligateActivity activity;

	ColligateViewSwitchListener(final ColligateActivity activity) {
		this.activity = activity;
	}

	public final void onTabSelected(final int checkedId) {
		switch (checkedId) {
		case 0:
			activity.viewPager.setDisplayedChild(0);
			activity.requestQuote();
			return;
		case 1:
			activity.viewPager.setDisplayedChild(1);
			// Unlike the page switch listener, tab 1 here also fetches tick data.
			ColligateActivity.requestTickDetail(activity);
			return;
		default:
			return;
		}
	}
}
