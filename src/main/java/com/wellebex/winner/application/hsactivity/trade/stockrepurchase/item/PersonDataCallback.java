package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * Replies to the specific-product view's product (7785), rate trial (7790) and quota (28540) queries.
 */
final class PersonDataCallback extends ResponseHandler
{
	final RepurchasePersonView view;

	PersonDataCallback(RepurchasePersonView view)
	{
		this.view = view;
	}

	@Override
	public final void onMessageReceived(Message msg)
	{
		if (msg.obj instanceof ResponseMessage)
			RepurchasePersonView.handlePersonResponse(view, (ResponseMessage) msg.obj);
	}

	@Override
	public final void onComplete()
	{
	}
}
