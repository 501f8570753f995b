/*
 * Behaves the same as TradeItemRefreshListener: on any price click, whatever its arguments, it
 * selects tab 1 of rightTabView and requests a quote.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceListener;

final class TradeItemRefreshListenerAlt implements
	FivePriceListener {
	
	TradeItemRefreshListenerAlt(StockDetailView stockdetailview) {
		view = stockdetailview;
	}

	@Override
	public final void onPriceClick(String s, int i) {
		view.rightTabView.selectTab(1);
		view.requestQuote();
	}

	final StockDetailView view;
}
