/*
 * Passes each non-null ResponseMessage carried by a message on to page.onQueryResult; onComplete
 * does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class OtcPageHandler extends ResponseHandler {

	final OTCBaseTabPage	page;

	OtcPageHandler(OTCBaseTabPage page) {
		this.page = page;
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void onMessageReceived(Message message) {
		ResponseMessage output = (ResponseMessage) message.obj;
		// A message with no response object is ignored.
		if (output == null) {
			return;
		}
		page.onQueryResult(output);
	}
}
