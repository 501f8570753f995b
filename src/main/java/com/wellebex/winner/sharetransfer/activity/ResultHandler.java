/*
 * Receives entrust responses and hands them to the UI thread.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class ResultHandler extends ResponseHandler {
	final ProtocolEachBuyActivity activity;
	ResultHandler(ProtocolEachBuyActivity activity) {
		super();
		this.activity = activity;
	}

	ResponseMessage response;

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onMessageReceived(Message msg) {
		// The response is kept in a field because the runnable is given this handler, not the
		// message, and reads the response from here.
		response = (ResponseMessage) msg.obj;
		activity.runOnUiThread(new EntrustResultRunnable(this));
	}
}
