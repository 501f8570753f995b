/*
 * Handler that forwards each message to the UI thread by wrapping it, together with this handler,
 * in a CashResponseRunnable passed to the activity's runOnUiThread.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Handler;
import android.os.Message;

//委托结果处理事件
final class QuickTakeCashHandler extends Handler {

	// 所属的Activity
	final QuickTakeCashActivity activity;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param activity 所属的Activity
	 */
	QuickTakeCashHandler(QuickTakeCashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		activity.runOnUiThread(new CashResponseRunnable(this, msg));
	}

}
