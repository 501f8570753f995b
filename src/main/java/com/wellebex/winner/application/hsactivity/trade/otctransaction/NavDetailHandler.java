/*
 * Handles the reply for the nav detail screen. It closes the activity's progress dialog, parses
 * the reply body as a multi-record response, and posts a NavDetailResultRunnable to this handler,
 * so the result is applied as a later message.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Message;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class NavDetailHandler extends ResponseHandler
{
	final OtcTransactionTransferNavDetailActivity activity;

	NavDetailHandler(OtcTransactionTransferNavDetailActivity otctransactiontransfernavdetailactivity)
	{
		activity = otctransactiontransfernavdetailactivity;
	}

	@Override
	public final void onMessageReceived(Message msg)
	{
		activity.dismissProgressDialog();
		// msg.obj must be a ResponseMessage, because it is cast without a check.
		ResponseMessage responsemessage = (ResponseMessage) msg.obj;
		MultiRecordResponse multirecordresponse = new MultiRecordResponse(responsemessage.getBody());
		post(new NavDetailResultRunnable(this, multirecordresponse));
	}

	@Override
	public final void onComplete()
	{
	}
}
