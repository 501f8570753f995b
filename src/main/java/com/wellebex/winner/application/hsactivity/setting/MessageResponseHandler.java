package com.wellebex.winner.application.hsactivity.setting;

import android.os.Message;

import com.wellebex.winner.tools.ResponseHandler;

/**
 * Reply to unbinding the device from the message centre; nothing is shown for it.
 */
final class MessageResponseHandler extends ResponseHandler {
	final UserSetActivity activity;

	MessageResponseHandler(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMessageReceived(Message msg) {
	}

	@Override
	public final void onComplete() {
	}
}
