/*
 * Lists rate records: onWellebexCreate reads the list type and title from the launching intent,
 * and refreshList shows progress and sends a rate query whose filters depend on that type.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;

import com.wellebex.a.c.a.a.k.query.SrpInfoRecord;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class RZDXStockNewRongzitActivity extends TradeAbstractListActivity {
	
	String listType = "1";

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		currentIndex = 7785;
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		
		listType = getIntent().getStringExtra("type");
		title = getIntent().getStringExtra("fromActivity");
	}

	@Override
	protected final boolean refreshList() {

		showProgressDialog();
		SrpInfoRecord ob = new SrpInfoRecord();
		// Type 1 asks for kind 1 with funder 1, type 2 asks for kind 2 with no funder, and any
		// other type sends the query with neither filter.
		if (listType.equals("1")) {
			ob.setSrpKind("1");
			ob.setFunderNo("1");
		} else if (listType.equals("2")) {
			ob.setSrpKind("2");
		}
		TradeRequests.sendRequest(ob, requestCallback, true);	

        return true;
	}
}
