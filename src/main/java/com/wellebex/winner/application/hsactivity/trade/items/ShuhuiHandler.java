/*
 * For a function id 300 response, parses the body as a stock entrust record and posts a task that
 * shows its enable amount, cut to a whole number, in the view's shuhui portion field. Other ids
 * are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.trade.request5.StockEntrustRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class ShuhuiHandler extends ResponseHandler{

	final TradeETFshuhuiView view;

	ShuhuiHandler(TradeETFshuhuiView f) {
		this.view = f;
	}

	@Override
	public final void onMessageReceived(Message msg) {
		ResponseMessage res = (ResponseMessage) msg.obj;
		switch (res.getFunctionId()) {
		case 300:
			StockEntrustRequest request = new StockEntrustRequest(res.getBody());

			post(new SetShuhuiTextTask(this, request));
			break;
		}
	}

	@Override
	public final void onComplete() {

	}

}
