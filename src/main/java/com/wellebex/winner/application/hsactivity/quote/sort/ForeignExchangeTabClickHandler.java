/*
 * Routes a tap on a foreign-exchange tab: the "other" tab opens the overflow menu 3 pixels below
 * the tab's on-screen bottom, and any other tab switches the activity to the market code stored
 * under its label.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.callback.FunctionBarFilter;

final class ForeignExchangeTabClickHandler implements FunctionBarFilter {
	final ForeignExchangeSortActivity activity;
	ForeignExchangeTabClickHandler(ForeignExchangeSortActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean accept(View v) {
		String name = ((TextView) v).getText().toString();
		if (name.equals(activity.otherLabel)) {
			Rect frame = new Rect();
			v.getGlobalVisibleRect(frame);
			activity.setMoreMenuOffset(frame.bottom + 3);
			activity.showMoreMenuDialog();
			return false;
		}
		// Every label other than otherLabel must be a key in marketCodes, because a missing key
		// gives null and intValue then throws.
		activity.switchMarket(activity.marketCodes.get(name).intValue(), name);
		return true;
	}
}
