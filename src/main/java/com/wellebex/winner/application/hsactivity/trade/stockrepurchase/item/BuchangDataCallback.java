package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * Replies to the top-up view's contract detail query (7786).
 */
final class BuchangDataCallback extends ResponseHandler
{
	final RepurchaseBuchangView view;

	BuchangDataCallback(RepurchaseBuchangView view)
	{
		this.view = view;
	}

	@Override
	public final void onMessageReceived(Message msg)
	{
		if (msg.obj instanceof ResponseMessage)
			RepurchaseBuchangView.handleDetailResponse(view, (ResponseMessage) msg.obj);
	}

	@Override
	public final void onComplete()
	{
	}
}
