/*
 * Dispatches the trade screen's buttons by view id. The OK button reloads through refreshData, the
 * reset button calls clearInputs, and any other id is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.view.View;

import com.wellebex.winner.trades.R;

/**
 * 监听用户触摸按钮的事件监听器
 * 
 */
final class ButtonClickListener implements View.OnClickListener {
	final RZDXTradeBaseActivity activity;
	
	ButtonClickListener(RZDXTradeBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ok_button) {
			this.activity.refreshData();
		} else if (id == R.id.reset_button) {
			this.activity.clearInputs();
		}
	}
}
