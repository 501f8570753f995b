/*
 * Shows a query screen on the date-range base activity that sends an ExchangeTypeResponse through
 * sendMoneyQuery. The boolean preference "margin_credit_debt_ishistory" decides both whether the
 * date row stays visible and whether begin_date and end_date are sent. The title comes from the
 * rr_fzbdls string.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.trade.request2.ExchangeTypeResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class FuZBDLSCXActivity extends TradeWithDateActivity {

	@Override
	protected final boolean runQuery() {
		this.showProgressDialog();
		// Both dates are read on every run, even when the preference keeps them out of the
		// request.
		String startDate = this.startDateEdit.getText().toString();
		String endDate = this.endDateEdit.getText().toString();
		ExchangeTypeResponse request = new ExchangeTypeResponse();
		// Dates are added only when "margin_credit_debt_ishistory" is set. The same flag decides
		// in onWellebexCreate whether the date row is shown, so both places must agree.
		if (WinnerApplication2.getInstance().getPreferences()
				.getBoolean("margin_credit_debt_ishistory")) {
			request.putString("begin_date", startDate);
			request.putString("end_date", endDate);
		}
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
			((ViewGroup) this.findViewById(R.id.date_input))
					.setVisibility(View.GONE);
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.rr_fzbdls);
	}

}
