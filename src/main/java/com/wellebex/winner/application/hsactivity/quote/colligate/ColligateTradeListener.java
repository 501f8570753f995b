/*
 * Opens a trade order at the tapped price. Index 2 passes false, index 1 passes true, and other
 * indices do nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceListener;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

final class ColligateTradeListener implements FivePriceListener {
	final ColligateActivity activity;

	ColligateTradeListener(final ColligateActivity activity) {
		this.activity = activity;
	}

	public final void onPriceClick(final String item, final int index) {
		// The "--" placeholder must be caught here, because Double.valueOf would throw on it
		// below.
		if ("--".equals(item)) {
			return;
		}
		// Both listed market types get a toast, whatever the index.
		if (activity.stock.getProduct().getMarketType() == 8192
				|| activity.stock.getProduct().getMarketType() == 16384) {
			StringUtils.showToast("不支持港股和期货交易");
		} else if (index == 2) {
			ActivityNavigator.openTradeOrder(activity,
					activity.stock, false,
					Double.valueOf(item).doubleValue());
		} else if (index == 1) {
			ActivityNavigator.openTradeOrder(activity,
					activity.stock, true,
					Double.valueOf(item).doubleValue());
		}
	}
}
