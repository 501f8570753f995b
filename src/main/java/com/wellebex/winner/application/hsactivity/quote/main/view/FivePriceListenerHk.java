package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceListener;

/**
 * Five-price clicks for Hong Kong stocks shown with multi-level quotes: like TradeItemRefreshListener on the portrait detail screen, a click switches the right
 * panel to its second tab (明细) and requests the trade details; both arguments are ignored.
 */
final class FivePriceListenerHk implements FivePriceListener {
	final ColligateLandscapeChartView view;

	FivePriceListenerHk(ColligateLandscapeChartView view) {
		this.view = view;
	}

	@Override
	public final void onPriceClick(String price, int index) {
		this.view.rightTabView.selectTab(1);
		this.view.requestKlineData();
	}
}
