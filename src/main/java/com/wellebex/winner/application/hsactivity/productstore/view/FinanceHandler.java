package com.wellebex.winner.application.hsactivity.productstore.view;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * Passes only 721002 replies to the finance detail view.
 */
final class FinanceHandler extends ResponseHandler {
	final FinanceDetailView detailView;

	FinanceHandler(FinanceDetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onMessageReceived(Message message) {
		ResponseMessage responseMessage = (ResponseMessage) message.obj;
		if (responseMessage.getFunctionId() == 721002) {
			RequestPacket response = new RequestPacket(responseMessage.getData());
			FinanceDetailView.showDetail(this.detailView, response);
		}
	}

	@Override
	public final void onComplete() {
	}
}
