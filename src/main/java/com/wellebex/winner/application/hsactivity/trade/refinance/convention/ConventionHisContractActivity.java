/*
 * Queries historical agreement contracts for the date range entered on screen, using request 9091
 * through the date-range base activity.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;

import com.wellebex.trade.request3.DateRangeRequest9091;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * 协议历史合约查询
 */
public class ConventionHisContractActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// currentIndex and the layout are set before the superclass's create runs; title is
		// assigned only after it.
		currentIndex = 9091;
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		title = "1-21-22-2-10";
	}

	@Override
	protected final boolean runQuery() {
		this.showProgressDialog();
		// The dates are read as whatever text the date fields hold and passed on unchanged;
		// nothing here checks their format or order.
		String begindate = startDateEdit.getText().toString();
		String enddate = endDateEdit.getText().toString();
		DateRangeRequest9091 request = new DateRangeRequest9091();
		request.setBeginDate(begindate);
		request.setEndDate(enddate);
		TradeRequests.sendRequest(request, requestCallback, true);
		// Returns false, where the paging activities' refreshList returns true; the reply still
		// arrives through requestCallback.
		return false;
	}

}
