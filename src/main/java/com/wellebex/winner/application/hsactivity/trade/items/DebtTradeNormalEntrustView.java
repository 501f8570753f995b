/*
 * Provides a debt trading form on top of HsTradeNormalEntrustView that inflates its own layout and
 * hides the price row when views are bound. Because that row is hidden, checkPrice passes without
 * checking, and getAccountInfo returns the inherited accountInfo field.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.winner.trade.KeyValue;
import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;
import com.wellebex.winner.trades.R;

public class DebtTradeNormalEntrustView extends HsTradeNormalEntrustView {

	public DebtTradeNormalEntrustView(Context context) {
		super(context);
	}
	
	public DebtTradeNormalEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public DebtTradeNormalEntrustView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected final void init(Context context) {
		// bindViews must run after inflation, since it finds priceRow in this layout.
		inflate(context, R.layout.trade_debt_entrust_view, this);
		bindViews();
		
	}
	
	@Override
	public final KeyValue getAccountInfo() {
		return this.accountInfo;
	}
	
	@Override
	protected final void bindViews() {
		super.bindViews();
		//隐藏价格行
		findViewById(R.id.priceRow).setVisibility(GONE);
	}
	
	@Override
	public final boolean checkPrice() {
		return true;
	}
	
	
}
