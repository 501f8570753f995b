/*
 * A withdraw list screen for margin that reuses the stock withdraw screen, changing only the
 * refresh request and using SixInfoButtonViewBsName as the row view class.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Handler;

import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.STWithdrawActivity;
import com.wellebex.winner.network.TradeRequests;

public class WithdrawActivity extends STWithdrawActivity {

	@Override
	protected final boolean refreshList() {
		showProgressDialog();
		TradeRequests.sendMoneyQuery((Handler) requestCallback);
		return true;
	}

	@Override
	protected final Class<SixInfoButtonViewBsName> getViewClass() {
		return SixInfoButtonViewBsName.class;
	}
}
