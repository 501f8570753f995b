/*
 * Receives replies for an AbstractOtcActivity. It closes the progress dialog, then hands the reply
 * to an OtcResponseRunnable that runs on the activity's UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Message;

import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.sdk.common.net.message.ResponseMessage;

final class OtcActivityHandler extends ResponseHandler
{
	final AbstractOtcActivity activity;

	OtcActivityHandler(AbstractOtcActivity otcactivity)
	{
		this.activity = otcactivity;
	}

	@Override
	public final void onMessageReceived(Message msg)
	{
		activity.dismissProgressDialog();
		ResponseMessage responsemessage = (ResponseMessage) msg.obj;
		activity.runOnUiThread(new OtcResponseRunnable(this, responsemessage));
	}

	@Override
	public final void handleResult(ResponseMessage responsemessage)
	{
		// handleResult also closes the dialog before the base handling, so the dialog is closed on
		// both reply paths.
		activity.dismissProgressDialog();
		super.handleResult(responsemessage);
	}

	@Override
	public final void onComplete()
	{
	}
}
