/*
 * Lets the sell page's multi-seat seller fall back to requesting stock info when its query finds
 * no data.
 */
package com.wellebex.winner.trade.kcb;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.support.MultiSeatSeller;

final class SellRefreshTask extends MultiSeatSeller {
	final KcbSellPage sellPage;

	SellRefreshTask(KcbSellPage sellPage, Context context) {
		super(context);
		this.sellPage = sellPage;
	}

	@Override
	protected final void showNoData() {
		sellPage.requestStockInfo();
	}
}
