/*
 * Opens a trade order at a tapped price for the activity's holding. Market types 8192 and 16384
 * get a toast instead.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceListener;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

final class ColligateQuickBuyListener implements FivePriceListener {
	final ColligateActivity activity;

	ColligateQuickBuyListener(final ColligateActivity activity) {
		this.activity = activity;
	}

	public final void onPriceClick(final String item, final int index) {
		if (this.activity.stock != null) {
			// No holding means the tap is ignored.
			if (this.activity.stock.getProduct().getMarketType() == 8192
					|| this.activity.stock.getProduct().getMarketType() == 16384) {
				StringUtils.showToast("不支持港股和期货交易");
			} else if (StringUtils.isNumeric(item)) {
				ActivityNavigator.openTradeOrder(this.activity, this.activity.stock,
						true, Double.valueOf(item).doubleValue());
			}
		}
	}
}
