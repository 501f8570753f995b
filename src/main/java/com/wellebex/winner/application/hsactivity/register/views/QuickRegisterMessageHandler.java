/*
 * Receives network responses for a QuickRegisterView, passes successful ones to its handleResult
 * and shows the server's error message as a toast otherwise.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class QuickRegisterMessageHandler extends ResponseHandler
{
	final QuickRegisterView view;

	QuickRegisterMessageHandler(QuickRegisterView paramQuickRegisterView) {
		this.view = paramQuickRegisterView;
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onMessageReceived(Message msg) {
		ResponseMessage msgObj = (ResponseMessage) msg.obj;
		// Either test alone marks success: a numeric error number of 0, or an error code string
		// equal to "0".
		if ((msgObj.getErrorNo() == 0) || (msgObj.getErrorCode().equals("0"))) {
			this.view.handleResult(msgObj);
			return;
		}
		QuickRegisterView.showToast(msgObj.getErrorMessage());
	}
}
