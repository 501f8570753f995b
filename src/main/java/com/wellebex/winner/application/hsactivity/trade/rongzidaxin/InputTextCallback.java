/*
 * When a value is picked, writes it into codeEdit first and then calls the static onFirstLoad.
 * Because of that order, the load sees the new code already in the field.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import com.wellebex.winner.application.hsactivity.trade.items.StringValueCallback;

/**
 * 输入代码的回调
 * 
 */
final class InputTextCallback implements StringValueCallback{	
	final RZDXTradeBaseActivity activity;
	
	InputTextCallback(RZDXTradeBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValueSelected(String value) {
		this.activity.codeEdit.setText(value);
		RZDXTradeBaseActivity.onFirstLoad();
	}
}
