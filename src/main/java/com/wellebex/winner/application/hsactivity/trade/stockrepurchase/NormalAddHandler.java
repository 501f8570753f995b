package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.os.Message;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * The pick list's query reply fills the list.
 */
final class NormalAddHandler extends ResponseHandler {
	final RepurchaseNormalAddActivity activity;

	NormalAddHandler(RepurchaseNormalAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMessageReceived(Message msg) {
		activity.dismissProgressDialog();
		if (msg.obj instanceof ResponseMessage && ((ResponseMessage) msg.obj).getData() != null) {
			activity.showList(new MultiRecordResponse(((ResponseMessage) msg.obj).getData()));
		}
	}

	@Override
	public final void onComplete() {
		activity.dismissProgressDialog();
	}
}
