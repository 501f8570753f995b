/*
 * Receives responses for the bank finance detail view: a response with function id 729002 is
 * wrapped in a RequestPacket and handed to BankFinanDetailView.showDetail, any other id is
 * ignored, and completion does nothing.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.tools.ResponseHandler;

final class BankFinanHandler extends ResponseHandler {

	final BankFinanDetailView detailView;
	
	BankFinanHandler(BankFinanDetailView detailView) {
		this.detailView = detailView;
	}
	
	@Override
	public final void onMessageReceived(Message message) {
		ResponseMessage responseMessage = (ResponseMessage) message.obj;
		if (responseMessage.getFunctionId() == 729002) {
			RequestPacket response = new RequestPacket(responseMessage
					.getData());
			BankFinanDetailView.showDetail(this.detailView, response);
		}
	}

	@Override
	public final void onComplete() {
	}
}
