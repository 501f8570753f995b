package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * Handler for the replies of a home block's own requests. Each message goes to onMessageReceived
 * and then onComplete. By default a ResponseMessage is handed to the owning block's onReceive;
 * screens with their own replies (e.g. the sales department list) override onMessageReceived.
 */
class ResponseHandler extends Handler {
	final HomeFunctionButtons owner;

	ResponseHandler() {
		this(null);
	}

	ResponseHandler(HomeFunctionButtons owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		onMessageReceived(msg);
		onComplete();
	}

	public void onMessageReceived(Message msg) {
		if (owner != null && msg.obj instanceof ResponseMessage) {
			owner.onReceive((ResponseMessage) msg.obj);
		}
	}

	/**
	 * Runs after every message.
	 */
	public void onComplete() {
	}
}
