/*
 * Shows a list screen that sends one multi-record query built from the numbers 112 and 731 through
 * sendRequest, with the reply going to the inherited requestCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class CreditTreatyActivity extends TradeAbstractListActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.trade_stocklist_activity);
		// The title and layout are set before super.onWellebexCreate, so both are in place when
		// the base setup runs.
		title = "1-21-9-5-3";
		super.onWellebexCreate(savedInstanceState);
		currentIndex = 731;
	}

	@Override
	protected final boolean refreshList() {
		showProgressDialog();
		// The second function number is the same 731 that onWellebexCreate puts in currentIndex.
		TradeRequests.sendRequest(new MultiRecordResponse(112,
				731), requestCallback, true);
		return true;
	}
}
