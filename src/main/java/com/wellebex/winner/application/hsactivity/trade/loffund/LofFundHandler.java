package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.os.Handler;
import android.os.Message;

/**
 * Receives every reply of the LOF fund screens (shareholder accounts, code lookup, quote, fund
 * info and order replies) and hands it to LofFundResultTask on the UI thread, which shows the
 * results and error texts.
 */
final class LofFundHandler extends Handler {
	final LofFundBaseActivity activity;

	LofFundHandler(LofFundBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// A message without a reply object carries nothing to show.
		if (msg == null || msg.obj == null) {
			return;
		}
		activity.runOnUiThread(new LofFundResultTask(this, msg));
	}
}
