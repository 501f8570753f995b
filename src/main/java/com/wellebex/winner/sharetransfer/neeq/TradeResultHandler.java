/*
 * Receives trade replies, stores each one in result and posts a TradeResultRunnable that reads it
 * back and dispatches it.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class TradeResultHandler extends ResponseHandler {
	final NeeqBaseBuySellActivity activity;
	ResponseMessage result;

	TradeResultHandler(NeeqBaseBuySellActivity neeqbasebuysellactivity) {
		activity = neeqbasebuysellactivity;
	}

	@Override
	public final void onMessageReceived(Message msg) {
		// The runnable reads this field when it runs, not when it is posted, so it sees whichever
		// reply was stored last.
		result = (ResponseMessage) msg.obj;
		post(new TradeResultRunnable(this));
	}

	@Override
	public final void onComplete() {
	}
}
