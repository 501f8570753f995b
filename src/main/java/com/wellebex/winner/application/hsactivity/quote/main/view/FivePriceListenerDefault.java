package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceListener;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

/**
 * Five-price clicks on the landscape chart: a numeric price opens the buy order form for the
 * displayed stock, as in the portrait quote screen.
 */
final class FivePriceListenerDefault implements FivePriceListener {
	final ColligateLandscapeChartView view;

	FivePriceListenerDefault(ColligateLandscapeChartView view) {
		this.view = view;
	}

	@Override
	public final void onPriceClick(String price, int index) {
		if (this.view.stockInfo == null || !StringUtils.isNumeric(price)) {
			return;
		}
		ActivityNavigator.openTradeOrder(this.view.activity, this.view.stockInfo, true,
				Double.valueOf(price).doubleValue());
	}
}
