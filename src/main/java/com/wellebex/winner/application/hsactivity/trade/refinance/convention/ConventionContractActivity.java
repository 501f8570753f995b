/*
 * Lists agreement contracts by sending request 9019 through the paging list base class, whose
 * requestCallback fills the list.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;

import com.wellebex.trade.request3.FundAccountRequest9019;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * 协议合约查询
 */
public class ConventionContractActivity extends TradePagingListActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// currentIndex and the layout are set before the superclass's create runs; title is
		// assigned only after it.
		currentIndex = 9019;
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		title = "1-21-22-2-8";
	}

	@Override
	protected final boolean refreshList() {
		this.showProgressDialog();
		FundAccountRequest9019 request = new FundAccountRequest9019();
		this.fillRequestParams(request);
		// Sends the request with the paging parameters that fillRequestParams puts in; the result
		// comes back through requestCallback.
		TradeRequests.sendRequest(request, requestCallback, true);
		return true;
	}

}
