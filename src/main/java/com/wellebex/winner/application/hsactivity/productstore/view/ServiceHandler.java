/*
 * Response handler for ServiceDetailView: a response with function id 729002 is wrapped in a
 * RequestPacket, and a ServiceDetailUpdater for it is posted to the view's handler, which is this
 * same object, so the view update runs as a later message on this handler's thread.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.tools.ResponseHandler;

final class ServiceHandler extends ResponseHandler {

	final ServiceDetailView detailView;
	
	ServiceHandler(ServiceDetailView detailView) {
		this.detailView = detailView;
	}
	
	@Override
	public final void onMessageReceived(Message message) {
		ResponseMessage responseMessage = (ResponseMessage) message.obj;
		if (responseMessage.getFunctionId() == 729002) {
			RequestPacket response = new RequestPacket(responseMessage
					.getData());
			this.detailView.handler.post(new ServiceDetailUpdater(this.detailView,
					response));
		}
	}

	@Override
	public final void onComplete() {
	}
}
