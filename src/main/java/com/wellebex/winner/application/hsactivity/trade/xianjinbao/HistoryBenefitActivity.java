/*
 * Lists history benefits for a date range, reusing the date-range screen of TradeWithDateActivity
 * and overriding only the setup fields and the query.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Bundle;

import com.wellebex.trade.request5.HistoryBenefitRequest;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;

public class HistoryBenefitActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Set before the base create runs, which may read them. title is set only after it.
		noRecordText = "没有成交记录！";
		currentIndex = 28414;
		super.onWellebexCreate(savedInstanceState);
		title = "1-21-17-3";
	}

	@Override
	protected final boolean runQuery(){
		// Sends both date fields exactly as typed, with ofund_type "m"; the reply goes to
		// requestCallback, and the method returns true on every call.
		showProgressDialog();
		String startDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();
		HistoryBenefitRequest request = new HistoryBenefitRequest();
		request.setBeginDate(startDate);
		request.setEndDate(endDate);
		request.putString("ofund_type", "m");
		TradeRequests.sendRequest(request, requestCallback, true);
		return true;
	}
}
