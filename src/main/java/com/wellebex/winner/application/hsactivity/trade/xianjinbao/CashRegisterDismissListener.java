/*
 * Dialog button handler whose click only dismisses the dialog it came from, leaving the owning
 * CashRegisterActivity untouched.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

// 取消对话框按钮监听器
final class CashRegisterDismissListener implements DialogInterface.OnClickListener {

	// 所属的Activity
	final CashRegisterActivity activity;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param activity
	 *            所属的Activity
	 */
	CashRegisterDismissListener(CashRegisterActivity activity) {
		this.activity = activity;
	}

	// 点击事件
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
