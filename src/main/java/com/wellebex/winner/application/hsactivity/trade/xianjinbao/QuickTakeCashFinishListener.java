/*
 * Dialog button handler that finishes the owning QuickTakeCashActivity whichever button was
 * pressed; it does not dismiss the dialog itself.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

//确定对话框按钮监听器，关闭界面
final class QuickTakeCashFinishListener implements DialogInterface.OnClickListener {

	// 所属的Activity
	final QuickTakeCashActivity activity;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param activity
	 *            所属的Activity
	 */
	QuickTakeCashFinishListener(QuickTakeCashActivity activity) {
		this.activity = activity;
	}

	// 点击事件
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		//关闭界面
		activity.finish();
	}

}
