package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceListener;
import com.wellebex.winner.tools.StringUtils;

/**
 * Five-price clicks for Hong Kong multi-level quotes: Hong Kong stocks cannot be traded from the
 * quote screen, so a price click only tells the user so.
 */
final class FivePriceListenerHk implements FivePriceListener {
	final ColligateLandscapeChartView view;

	FivePriceListenerHk(ColligateLandscapeChartView view) {
		this.view = view;
	}

	@Override
	public final void onPriceClick(String price, int index) {
		if (this.view.stockInfo == null || !StringUtils.isNumeric(price)) {
			return;
		}
		StringUtils.showToast("不支持港股交易");
	}
}
