package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Message;

import com.wellebex.entrust.request.StockInfoRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * Reply of the ETF code information query.
 */
final class CodeStateHandler extends ResponseHandler {
	final CodeStateActivity activity;

	CodeStateHandler(CodeStateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMessageReceived(Message msg) {
		activity.dismissProgressDialog();
		ResponseMessage response = (ResponseMessage) msg.obj;
		activity.showInfo(new StockInfoRequest(response.getData()));
	}

	@Override
	public final void onComplete() {
		activity.dismissProgressDialog();
	}
}
