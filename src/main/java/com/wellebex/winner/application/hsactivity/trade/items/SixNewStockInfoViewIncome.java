package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;

/**
 * 新股列表行(中签等), 文字颜色随盈亏(income_balance, 无则 hold_profit).
 */
public class SixNewStockInfoViewIncome extends SixNewStockTradeView {

	public SixNewStockInfoViewIncome(Context context) {
		super(context);
	}

	@Override
	protected void onBindExtra(MultiRecordResponse mrr) {
		super.onBindExtra(mrr);
		neutralColor = getProfitColor(mrr);
	}
}
