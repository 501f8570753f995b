package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.entrust.request.StockInfoRequest;

/**
 * Only keeps the latest fund data on the view. clear() leaves the view untouched.
 */
final class GufenhuangouUpdateCallback implements OnDataListener {

	final TradeETFgufenhuangouView view;

	GufenhuangouUpdateCallback(TradeETFgufenhuangouView f) {
		this.view = f;
	}

	@Override
	public final void clear() {
	}

	@Override
	public final void onFundData(StockInfoRequest fundData) {
		view.latestStockInfo = fundData;
	}
}
