/*
 * Adapts the normal entrust view for these pages by adding updatePriceHint, which both the buy and
 * sell pages call from setQuote to put a fixed hint on the price field.
 */
package com.wellebex.winner.trade.kcb;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.winner.trade.KeyValue;
import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;

public class KcbTradeNormalEntrustView extends HsTradeNormalEntrustView {

	public KcbTradeNormalEntrustView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public KcbTradeNormalEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KcbTradeNormalEntrustView(Context context) {
		super(context);
	}

	@Override
	protected final void bindViews() {
		super.bindViews();
	}

	@Override
	public final KeyValue getAccountInfo() {
		return accountInfo;
	}

	/**
	 * Does nothing before priceEdit is bound.
	 */
	public final void updatePriceHint() {
		if(priceEdit != null){
			priceEdit.setHint("请输入委托价格");
		}
	}

}
