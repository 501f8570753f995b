package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * 今日资金流水
 * 
 * 
 */
public class MultiBankTodayMoneyDetailActivity extends TradeAbstractListActivity {

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// These fields are set before super.onWellebexCreate, so they are already in place when the
		// base class runs.
		currentIndex = 9604;
		noRecordText = "无账户数据！";
		setContentView(R.layout.trade_stocklist_activity);
		title = "1-21-7-6";
		super.onWellebexCreate(bundle);
	}

	@Override
	protected final boolean refreshList() {
		// The progress dialog is shown before the query, and the result arrives through
		// requestCallback.
		showProgressDialog();
		TradeRequests.queryTodayMoneyDetail(requestCallback);
		return true;
	}

	
}
