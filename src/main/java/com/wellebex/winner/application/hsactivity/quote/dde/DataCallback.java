package com.wellebex.winner.application.hsactivity.quote.dde;

import android.os.Message;

import com.wellebex.net.connection2.ResponseListener;
import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * Connection listener of the DDE screen: every reply and push is handed to the screen's message
 * handler, which runs it on the UI thread.
 */
final class DataCallback extends ResponseListener {
	final StockDDEActivity activity;

	DataCallback(StockDDEActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ResponseMessage response) {
		if (activity.messageHandler == null) {
			return;
		}
		Message msg = activity.messageHandler.obtainMessage();
		msg.obj = response;
		activity.messageHandler.sendMessage(msg);
	}
}
