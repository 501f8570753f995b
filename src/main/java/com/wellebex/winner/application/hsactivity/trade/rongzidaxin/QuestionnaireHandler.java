/*
 * Handles questionnaire responses. It dismisses the progress dialog, takes the body bytes and
 * function id from the ResponseMessage, and hands them to a QuestionnaireResultRunnable on the UI
 * thread. Completion also dismisses the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;

final class QuestionnaireHandler extends com.wellebex.winner.tools.ResponseHandler {
	final RZDXQuestionnaireActivity activity;
	
	QuestionnaireHandler(RZDXQuestionnaireActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessageReceived(Message msg) {
		this.activity.dismissProgressDialog();
		// msg.obj must be a ResponseMessage, or the cast throws a ClassCastException.
		ResponseMessage response = (ResponseMessage) msg.obj;
		byte[] lab = response.getBody();
		int lnFunctionId = response.getFunctionId();
		this.activity.runOnUiThread(new QuestionnaireResultRunnable(this, lnFunctionId, lab));
	}

	@Override
	public void onComplete() {
		this.activity.dismissProgressDialog();
	}
}
