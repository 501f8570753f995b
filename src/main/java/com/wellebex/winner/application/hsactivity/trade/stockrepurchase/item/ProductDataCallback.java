package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * Replies to the product overview's two product queries (7785, told apart by request id).
 */
final class ProductDataCallback extends ResponseHandler
{
	final RepurchaseProductView view;

	ProductDataCallback(RepurchaseProductView view)
	{
		this.view = view;
	}

	@Override
	public final void onMessageReceived(Message msg)
	{
		if (msg.obj instanceof ResponseMessage)
			RepurchaseProductView.handleListResponse(view, (ResponseMessage) msg.obj);
	}

	@Override
	public final void onComplete()
	{
	}
}
