/*
 * On any price click, ignoring the clicked text and index, selects tab 1 of StockDetailView's
 * rightTabView and then requests a quote.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceListener;

final class TradeItemRefreshListener implements
	FivePriceListener {

	TradeItemRefreshListener(StockDetailView stockdetailview) {
		view = stockdetailview;
	}

	@Override
	public final void onPriceClick(String s, int i) {
		view.rightTabView.selectTab(1);
		view.requestQuote();
	}

	final StockDetailView view;
}
