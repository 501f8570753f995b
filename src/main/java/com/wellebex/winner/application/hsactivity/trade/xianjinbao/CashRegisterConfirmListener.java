/*
 * Handles a dialog button in one of two modes, fixed at construction. Without agreement, it asks
 * the activity to show its confirm dialog again. With agreement, it opens the page keyed
 * "1-21-4-27-3". Either way the clicked dialog is then dismissed.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.winner.tools.ActivityJumper;

// 确定对话框按钮监听器
final class CashRegisterConfirmListener implements DialogInterface.OnClickListener {

	// 所属的Activity
	final CashRegisterActivity activity;

	/**
	 * Chosen when the listener is built; it alone decides which branch onClick takes.
	 */
	final boolean agreed;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param activity
	 *            所属的Activity
	 */
	CashRegisterConfirmListener(CashRegisterActivity activity, boolean agreed) {
		this.activity = activity;
		this.agreed = agreed;
	}

	// 点击事件
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (!agreed) {
			activity.showConfirmDialog();
		} else {
			ActivityJumper.navigate(activity, "1-21-4-27-3");
		}
		dialog.dismiss();
	}

}
