/*
 * Shows a list screen on the date-range base activity, with the date row hidden on create.
 * runQuery sends a HistoryQueryRequest3 through sendQueryRequest. The start and end dates are
 * copied into it only when the app type is "sczq".
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;

import com.wellebex.trade.request2.HistoryQueryRequest3;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * 融资标的证券。
 */
public class FinancStocksActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.trade_stocklist_activity);
		title = "1-21-9-2-6";
		super.onWellebexCreate(savedInstanceState);
		currentIndex = 721;
		dateInputLayout.setVisibility(View.GONE);
	}

	@Override
	protected final boolean runQuery() {
		showProgressDialog();
		// Both dates are read on every run, even when they are not put into the request.
		String startDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();
		HistoryQueryRequest3 request = new HistoryQueryRequest3();
		// Putting the literal first means a null app type does not throw; it just leaves the dates
		// out.
		if ("sczq".equals(WinnerApplication2.getInstance().getAppType())) {
			request.setStartDate(startDate);
			request.setEndDate(endDate);
		}
		TradeRequests.sendQueryRequest(request, this.requestCallback);
		return true;
	}

}
