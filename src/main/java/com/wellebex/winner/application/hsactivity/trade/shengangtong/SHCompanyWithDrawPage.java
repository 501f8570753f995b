/*
 * Withdraw-query page for company-action orders. It reuses TradeWithdrawPage with no page-event
 * listener and replaces only the data source, with the one TradeFactory builds for key
 * "1-21-58-32".
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.Context;

import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.withdraw.TradeWithdrawPage;
import com.wellebex.winner.views.tab.PageEventListener;

/**
 * 公司行为撤单查询
 * 
 */
public class SHCompanyWithDrawPage extends TradeWithdrawPage {

	public SHCompanyWithDrawPage(Context context) {
		super(context, (PageEventListener) null);
	}

	@Override
	protected final void requestPageFocus() {
		super.requestPageFocus();
	}

	@Override
	protected void createDataSource() {
		dataSource = TradeFactory.createWithdrawQuery("1-21-58-32");
	}

}
