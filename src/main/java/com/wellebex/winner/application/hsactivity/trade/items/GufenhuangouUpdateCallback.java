/*
 * Keeps the latest stock info as the view's fallbackRequest. A no-data notice leaves the
 * previously stored value in place.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.entrust.request.StockInfoRequest;

final class GufenhuangouUpdateCallback implements OnDataListener {

	final TradeETFgufenhuangouView view;

	GufenhuangouUpdateCallback(TradeETFgufenhuangouView f) {
		this.view = f;
	}

	@Override
	public final void onNoData() {
	}

	@Override
	public final void onData(StockInfoRequest fundData) {
		view.fallbackRequest = fundData;
	}
}
