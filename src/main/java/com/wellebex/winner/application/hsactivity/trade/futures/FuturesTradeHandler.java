/*
 * Receives network replies for FuturesTradeActivity. Errors close the progress dialog and show a
 * toast. A reply with function id 1500 and a body is parsed as a SeatPositionRequest and handed to
 * the application's account manager, so seat data reaches shared account state and not this
 * screen.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Handler;
import android.os.Message;

import com.wellebex.trade.password.SeatPositionRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;

final class FuturesTradeHandler extends Handler {
	final FuturesTradeActivity activity;

	FuturesTradeHandler(FuturesTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		// message.obj must be a ResponseMessage, or the cast fails.
		ResponseMessage responseMessage = (ResponseMessage) message.obj;
		if (responseMessage.getErrorNo() != 0) {
			activity.dismissProgressDialog();
			activity.showToast(responseMessage.getErrorMessage());
			return;
		}

		int functionId = responseMessage.getFunctionId();
		byte[] body = responseMessage.getBody();
		// The progress dialog is closed even when the body is null, so a reply without data still
		// ends the wait.
		activity.dismissProgressDialog();
		if (body != null) {
			// Only function id 1500 is handled; replies with other ids are dropped after the
			// dialog closes.
			switch (functionId) {
			case 1500:
				SeatPositionRequest request5 = new SeatPositionRequest(body);
				if (request5.getRawResultSet() != null) { // 如果返回的结果集存在，表示查询成功
					WinnerApplication2.getInstance().getConnectionManager().getAccountManager().handleSeatPosition(request5);
				}
				break;
			}
		}
	}
}
