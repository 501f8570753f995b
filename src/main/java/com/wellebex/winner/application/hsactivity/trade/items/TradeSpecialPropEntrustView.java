/*
 * Entrust form that can replace the base order type with a stored special property value, and that
 * exposes the inherited account info through an overridable getter.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.winner.trade.KeyValue;
import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;

public class TradeSpecialPropEntrustView extends HsTradeNormalEntrustView {

	private String specialProp;
	
	public TradeSpecialPropEntrustView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TradeSpecialPropEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TradeSpecialPropEntrustView(Context context) {
		super(context);
	}
	
	@Override
	public final String getOrderType() {
		// A null specialProp falls back to the base order type; any non-null value, even an empty
		// one, is returned as it is.
		if(specialProp != null) {
			return specialProp;
		}
		return super.getOrderType();
	}
	
	@Override
	public KeyValue getAccountInfo() {
		return this.accountInfo;
	}
}
