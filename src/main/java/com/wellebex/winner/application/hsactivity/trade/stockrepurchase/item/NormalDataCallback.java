package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * Replies to the normal view's product list (7785) and quota (28540) queries.
 */
final class NormalDataCallback extends ResponseHandler
{
	final RepurchaseNormalView view;

	NormalDataCallback(RepurchaseNormalView view)
	{
		this.view = view;
	}

	@Override
	public final void onMessageReceived(Message msg)
	{
		if (msg.obj instanceof ResponseMessage)
			RepurchaseNormalView.handleProductResponse(view, (ResponseMessage) msg.obj);
	}

	@Override
	public final void onComplete()
	{
	}
}
