/*
 * Receives the reply to the reserved-message request. On a message it closes the progress dialog,
 * stores the new text in account info and shows a success dialog whose button updates the screen.
 * On completion it only closes the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.os.Message;

import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class ReservedInfoHandler extends ResponseHandler {
	final ReservedInfoEditActivity activity;

	ReservedInfoHandler(ReservedInfoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMessageReceived(Message msg) {
		this.activity.dismissProgressDialog();
		// Caches the text that was kept on the activity when the request was sent, so screens that
		// read account info later see it without a new query.
		this.activity.accountInfo.setUserReserveMesg(this.activity.newMessage);
		StringUtils
				.showMessage(this.activity, "预留信息修改成功!",
						new ResultDialogClickListener(this));
	};

	@Override
	public final void onComplete() {
		this.activity.dismissProgressDialog();
	}
}
