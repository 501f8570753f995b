/*
 * Handles the reply to a registration request for a RegisterView. Each received message and each
 * completion first calls notifyFailure on the view. A reply flagged as an error then shows its
 * error message as a toast, and any other reply goes to handleResult.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class RegisterResponseHandler extends ResponseHandler {
	final RegisterView registerView;

	RegisterResponseHandler(RegisterView v) {
		super();
		registerView = v;
	}

	@Override
	public final void onMessageReceived(Message message) {
		ResponseMessage responseMessage = (ResponseMessage) message.obj;
		registerView.notifyFailure();
		// The reply counts as an error only when the numeric error number is non-zero and the
		// error code string is also not "0"; if either one alone is clear, the reply is passed on
		// as a result.
		if (responseMessage.getErrorNo() != 0
				&& !responseMessage.getErrorCode().equals("0")) {
			String s = responseMessage.getErrorMessage();
			RegisterView.showToast(s);
			return;
		}
		registerView.handleResult(responseMessage);
	}

	@Override
	public final void onComplete() {
		registerView.notifyFailure();
	}
}
