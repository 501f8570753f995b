/*
 * Handles responses for the holder's enable-balance query. On function id 405 it reads the body as
 * a multi-record response at its first row, then posts a task that writes that row's
 * enable_balance into the holder's balance view. Other ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class EnableBalanceHandler extends ResponseHandler{

	final EnableBalanceHolder holder;

	EnableBalanceHandler(EnableBalanceHolder h) {
		this.holder = h;
	}

	@Override
	public final void onMessageReceived(Message msg) {
		ResponseMessage res = (ResponseMessage) msg.obj;
		switch (res.getFunctionId()) {
		case 405:
			MultiRecordResponse request = new MultiRecordResponse(res.getBody());
			request.setRowIndex(0);
			post(new SetEnableBalanceTask(this, request));
			break;

		}
	}

	@Override
	public final void onComplete() {

	}

}
