package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import com.wellebex.a.c.a.a.k.hkdc.AssetBalanceResponse;
import com.wellebex.winner.application.hsactivity.trade.stock.STMoneyActivity;
import com.wellebex.winner.network.TradeRequests;

public class HKFundsQueryActivity extends STMoneyActivity {
	@Override
	protected final boolean refreshList() {
		// Once response is present no new request is sent, so the balance is loaded only once.
		if (response != null) {
			return false;
		}
		this.showProgressDialog();
		this.currentIndex = 7767;
		TradeRequests.sendRequest(new AssetBalanceResponse(), this.requestCallback, true);
		return true;
	}

}
