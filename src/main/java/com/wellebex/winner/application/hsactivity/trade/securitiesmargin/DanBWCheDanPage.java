package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.Context;

import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.withdraw.TradeWithdrawPage;
import com.wellebex.winner.views.tab.PageEventListener;

/**
 * Withdraw page that reuses TradeWithdrawPage and only replaces its data source with the withdraw
 * query for page code "1-21-9-4-3". It is constructed with no page event listener.
 */
public class DanBWCheDanPage extends TradeWithdrawPage {
	public DanBWCheDanPage(Context context) {
		super(context, (PageEventListener) null);
	}

	@Override
	protected final void requestPageFocus() {
		super.requestPageFocus();
	}

	@Override
	protected final void createDataSource() {
		dataSource = TradeFactory.createWithdrawQuery("1-21-9-4-3");
	}
}
