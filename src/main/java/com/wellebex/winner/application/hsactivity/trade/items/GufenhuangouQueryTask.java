/*
 * An ETF query helper bound to the gufenhuangou view. Its query sends an entrust-buy request on
 * the inherited handler, carrying the view's code, exchange type and amount plus TradeHelper's
 * type-three flag.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.TradeHelper;

final class GufenhuangouQueryTask extends ETFQueryHelper {

	final TradeETFgufenhuangouView view;

	GufenhuangouQueryTask(TradeETFgufenhuangouView f) {
		super(f);
		this.view = f;
	}

	@Override
	public final void query() {
		TradeRequests.sendEntrustBuy(handler, view.getStockCode(),
				view.getExchangeType(), TradeHelper.isTypeThreeTrade(),
				view.getAmount());
	}

}
