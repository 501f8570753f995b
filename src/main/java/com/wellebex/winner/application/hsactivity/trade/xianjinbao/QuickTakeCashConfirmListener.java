/*
 * Confirmation dialog handler that calls QuickTakeCashActivity.submitTakeCash only for
 * BUTTON_POSITIVE; this listener ignores other buttons.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

//确定对话框监听器
final class QuickTakeCashConfirmListener implements DialogInterface.OnClickListener {

	// 所属的Activity
	final QuickTakeCashActivity activity;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param activity
	 *            所属的Activity
	 */
	QuickTakeCashConfirmListener(QuickTakeCashActivity activity) {
		this.activity = activity;
	}

	// 点击事件
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 当点击按钮为是时，提交委托
		if (which == DialogInterface.BUTTON_POSITIVE) {
			QuickTakeCashActivity.submitTakeCash(activity);
		}
	}

}
