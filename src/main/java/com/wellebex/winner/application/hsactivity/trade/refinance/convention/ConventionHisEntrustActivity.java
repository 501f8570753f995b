/*
 * Queries historical agreement orders for the date range entered on screen, using request 9090
 * through the date-range base activity.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;

import com.wellebex.trade.request3.DateRangeRequest9090;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * 协议历史委托
 */
public class ConventionHisEntrustActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// currentIndex and the layout are set before the superclass's create runs; title is
		// assigned only after it.
		currentIndex = 9090;
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		title = "1-21-22-2-9";
	}

	@Override
	protected final boolean runQuery() {
		this.showProgressDialog();
		// The dates are read as whatever text the date fields hold and passed on unchanged;
		// nothing here checks their format or order.
		String begindate = startDateEdit.getText().toString();
		String enddate = endDateEdit.getText().toString();
		DateRangeRequest9090 request = new DateRangeRequest9090();
		request.setBeginDate(begindate);
		request.setEndDate(enddate);
		TradeRequests.sendRequest(request, requestCallback, true);
		// Returns false, where the paging activities' refreshList returns true; the reply still
		// arrives through requestCallback.
		return false;
	}

}
