/*
 * Provides the withdraw tab, reusing TradeWithdrawPage and supplying KcbWithdrawQuery as its data
 * source.
 */
package com.wellebex.winner.trade.kcb;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.winner.trade.query.withdraw.TradeWithdrawPage;
import com.wellebex.winner.views.tab.PageEventListener;

/**
 * 委托查询(撤单)页面
 */
public  class KcbWithdrawPage extends TradeWithdrawPage {
	/**
	 * Each call replaces dataSource with a new KcbWithdrawQuery.
	 */
	@Override
	protected final void createDataSource() {
		dataSource = new KcbWithdrawQuery();
	}
	public KcbWithdrawPage(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public KcbWithdrawPage(Context context, PageEventListener pageEventListener) {
		super(context, pageEventListener);
	}

}
