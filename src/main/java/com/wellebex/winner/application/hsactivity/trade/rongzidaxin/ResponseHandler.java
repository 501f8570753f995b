/*
 * Handles trade-screen responses. Each message is posted as a ResponseRunnable to be routed,
 * completion dismisses the progress dialog only if it is showing, and error replies show the
 * server's error text before completing.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.tools.StringUtils;

final class ResponseHandler extends com.wellebex.winner.tools.ResponseHandler {
	final RZDXTradeBaseActivity activity;
	
	ResponseHandler(RZDXTradeBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessageReceived(Message msg) {
		ResponseMessage response = (ResponseMessage) msg.obj;
		// Posting defers the routing to this handler's message loop instead of handling the reply
		// inside onMessageReceived.
		post(new ResponseRunnable(this, response));
	}

	@Override
	public void onComplete() {
		// The showing check means repeat calls, such as the one from showResultMessage, never
		// dismiss the dialog a second time.
		if(this.activity.isProgressDialogShowing()){
			this.activity.dismissProgressDialog();
		}
	}

	@Override
	protected void showResultMessage(ResponseMessage response) {
		RequestPacket proxyPacket = new RequestPacket(response.getBody());
		proxyPacket.getString("error_no");
		
		StringUtils.showMessage(this.activity, response.getErrorInfo());
		onComplete();
	}
}
