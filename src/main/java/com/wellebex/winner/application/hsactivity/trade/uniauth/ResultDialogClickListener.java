/*
 * Listener for the success dialog; on any button it copies the new message into the
 * current-message view and clears the input.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.content.DialogInterface;

final class ResultDialogClickListener implements
		DialogInterface.OnClickListener {
	final ReservedInfoHandler handler;

	ResultDialogClickListener(ReservedInfoHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Reaches the activity through the handler's field, because this listener holds only the
		// handler.
		this.handler.activity.currentMessageView.setText(this.handler.activity.newMessage);
		this.handler.activity.modifyMessageEdit.setText("");
	}
}
