package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * Replies to the pledge entrust pages' orders and trials; error replies go to the page first.
 */
final class NormalEntrustHandler extends ResponseHandler {
	final RepurchaseNormalEntrustPage page;

	NormalEntrustHandler(RepurchaseNormalEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onMessageReceived(Message msg) {
		if (msg.obj instanceof ResponseMessage) {
			page.handleEntrustResult((ResponseMessage) msg.obj);
		}
	}

	@Override
	public final void handleResult(ResponseMessage response) {
		if (!page.onErrorReceived(response)) {
			super.handleResult(response);
		}
	}

	@Override
	public final void onComplete() {
		page.dismissProgressDialog();
	}
}
