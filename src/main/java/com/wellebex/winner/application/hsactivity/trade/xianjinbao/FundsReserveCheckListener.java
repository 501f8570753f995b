/*
 * Keeps the expiry date input's enabled state the inverse of the long-term checkbox. Checking it
 * disables dateInput, and unchecking enables it again.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.widget.CompoundButton;

//预留资金设置，是否长期预留监听器
final class FundsReserveCheckListener implements CompoundButton.OnCheckedChangeListener {

	// 所属的Activity
	final FundsReservePositionSetActivity activity;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param activity
	 *            所属的Activity
	 */
	FundsReserveCheckListener(FundsReservePositionSetActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the enabled state changes; a date already typed stays in the field.
		if (isChecked) {
			// 如果勾选长期预留，则禁用失效日期输入
			activity.dateInput.setEnabled(false);
		} else {
			activity.dateInput.setEnabled(true);
		}

	}

}
