/*
 * On a function id 403 response, reads the body as a multi-record response at its first row and
 * posts a task that writes its enable_amount into the owning query helper's label. Other ids are
 * ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class EtfBalanceHandler extends ResponseHandler{

	final ETFQueryHelper owner;

	EtfBalanceHandler(ETFQueryHelper f) {
		owner = f;
	}

	@Override
	public final void onMessageReceived(Message msg) {
		ResponseMessage res = (ResponseMessage) msg.obj;
		switch (res.getFunctionId()) {
		case 403:
			MultiRecordResponse request = new MultiRecordResponse(res.getBody());
			request.setRowIndex(0);
			post(new SetEnableAmountTask(this, request));
			break;
		}
	}

	@Override
	public final void onComplete() {

	}

}
