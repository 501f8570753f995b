package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Handler;
import android.os.Message;

/**
 * Replies to the ordinary futures entrust screen's requests (code lookup, order, seats, holdings,
 * funds, contract, quotes). Each is handled on the UI thread by FuturesResponseHandler.
 */
final class FuturesPuTongWeiTuoHandler extends Handler {
	final FuturesPuTongWeiTuoActivity activity;

	FuturesPuTongWeiTuoHandler(FuturesPuTongWeiTuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		// The message is copied, since the original is recycled once this method returns.
		activity.runOnUiThread(new FuturesResponseHandler(this, Message.obtain(message)));
	}
}
