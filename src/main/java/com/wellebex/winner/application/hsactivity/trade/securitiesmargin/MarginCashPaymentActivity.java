/*
 * Shows a query screen on the date-range base activity that sends an ExchangeTypeResponse through
 * sendMoneyQuery, always with business flag "31014". The dates go in only when the
 * "margin_credit_debt_ishistory" preference is true. The same preference hides the date row on
 * create, so dates are sent only when that row is shown.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;

import com.wellebex.trade.request2.ExchangeTypeResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class MarginCashPaymentActivity extends TradeWithDateActivity {

	@Override
	protected final boolean runQuery() {
		this.showProgressDialog();
		String startDate = this.startDateEdit.getText().toString();
		String endDate = this.endDateEdit.getText().toString();
		ExchangeTypeResponse request = new ExchangeTypeResponse();
		if (WinnerApplication2.getInstance().getPreferences()
				.getBoolean("margin_credit_debt_ishistory")) {
			request.putString("begin_date", startDate);
			request.putString("end_date", endDate);
		}
		// The business flag is added whether or not the dates are.
		request.putString("en_business_flag", "31014");
		TradeRequests.sendMoneyQuery(request, this.requestCallback);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		// Set after super.onWellebexCreate, so it holds 728 only once the base setup has finished.
		currentIndex = 728;
		if (!WinnerApplication2.getInstance().getPreferences()
				.getBoolean("margin_credit_debt_ishistory")) {
			this.findViewById(R.id.date_input).setVisibility(View.GONE);
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.rr_cash_payment);
	}

}
