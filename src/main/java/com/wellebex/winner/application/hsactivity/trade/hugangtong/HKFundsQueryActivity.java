package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import com.wellebex.a.c.a.a.k.hkdc.AssetBalanceResponse;
import com.wellebex.winner.application.hsactivity.trade.stock.STMoneyActivity;
import com.wellebex.winner.network.TradeRequests;

public class HKFundsQueryActivity extends STMoneyActivity {
	@Override
	protected final boolean loadData() {
		// Once queryData is present no new request is sent, so the balance is loaded only once.
		if (queryData != null) {
			return false;
		}
		this.showProgressDialog();
		this.functionId = 7767;
		TradeRequests.sendRequest(new AssetBalanceResponse(), this.handler, true);
		return true;
	}

}
