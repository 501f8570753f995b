/*
 * Handles the reply for the transaction detail screen. It parses the body as a multi-record
 * response, stores its "en_allow_busin" value in the activity's productTypeCode, and runs a
 * PriceRequest on the UI thread with the parsed response.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Message;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class TransctionDetailHandler extends ResponseHandler
{
	final OtcTransctionDetailActivity activity;

	TransctionDetailHandler(OtcTransctionDetailActivity otctransctiondetailactivity)
	{
		activity = otctransctiondetailactivity;
	}

	@Override
	public final void onMessageReceived(Message msg)
	{
		// msg.obj must be a ResponseMessage, because it is cast without a check.
		ResponseMessage responsemessage = (ResponseMessage) msg.obj;
		MultiRecordResponse multirecordresponse = new MultiRecordResponse(responsemessage.getBody());
		// productTypeCode is assigned before PriceRequest is queued, so the runnable sees the new
		// value.
		activity.productTypeCode = multirecordresponse.getString("en_allow_busin");
		activity.runOnUiThread(new PriceRequest(this, multirecordresponse));
	}

	@Override
	public final void onComplete()
	{
	}
}
