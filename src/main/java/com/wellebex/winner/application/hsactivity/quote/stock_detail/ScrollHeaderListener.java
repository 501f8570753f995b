/*
 * Switches StockDetailActivity's title area between two modes as the detail scroll view moves.
 * Past the header's measured height, statusText shows the header price text and timeText is
 * hidden. A HeaderTextCallback is also registered so later price updates keep statusText current.
 * Otherwise the callback is cleared and the detail info and update time are restored.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;
import com.wellebex.winner.application.hsactivity.quote.colligate.TextUpdateCallback;

final class ScrollHeaderListener implements
		ScrollListener {

	ScrollHeaderListener(StockDetailActivity stockdetailactivity) {
		activity = stockdetailactivity;
	}

	@Override
	public final void onScrolled(int i) {
		// The comparison is strict: with a header 200 pixels high, offset 201 switches to price
		// mode while 200 keeps the detail mode.
		if (i > activity.colligateHeadView.getMeasuredHeight()) {
			activity.statusText.setText(activity.colligateHeadView.getPriceText());
			activity.timeText.setVisibility(View.GONE);
			activity.colligateHeadView
					.setPriceListener(new HeaderTextCallback(this));
		} else {
			activity.colligateHeadView
					.setPriceListener((TextUpdateCallback) null);
			activity.statusText.setText(activity.detailInfoText);
			activity.timeText.setVisibility(View.VISIBLE);
			activity.timeText.setText(activity.updateTimeText);
		}
	}

	final StockDetailActivity activity;
}
