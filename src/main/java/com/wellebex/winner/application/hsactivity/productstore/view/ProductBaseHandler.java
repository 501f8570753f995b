/*
 * Response handler owned by a ProductBaseListView: a response whose function id equals the list's
 * functionId is wrapped in a RequestPacket and passed to onDataLoaded, so a subclass only sets
 * functionId and overrides onDataLoaded; other responses are dropped.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.tools.ResponseHandler;

final class ProductBaseHandler extends ResponseHandler {

	final ProductBaseListView listView;

	ProductBaseHandler(ProductBaseListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onMessageReceived(Message message) {
		ResponseMessage responseMessage = (ResponseMessage) message.obj;
		if (responseMessage.getFunctionId() == this.listView.functionId) {
			RequestPacket response = new RequestPacket(responseMessage
					.getData());
			this.listView.onDataLoaded(response);
		}
	}

	@Override
	public final void onComplete() {
	}

}
