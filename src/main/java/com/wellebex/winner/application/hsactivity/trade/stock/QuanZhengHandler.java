/*
 * Receives reply messages for QuanZhengActivity and posts each one, wrapped in a new
 * QuanZhengResultTask, through runOnUiThread so the task can update views.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Handler;
import android.os.Message;

// QuanZhengActivity的数据处理类，在UI线程中处理返回结果
final class QuanZhengHandler extends Handler {
	QuanZhengHandler(final QuanZhengActivity quanzhengactivity) {
		activity = quanzhengactivity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		activity.runOnUiThread(new QuanZhengResultTask(this, message));
	}

	final QuanZhengActivity activity;
}
