package com.wellebex.winner.application.hsactivity.base.items;

import android.content.DialogInterface;
import android.view.View;

/**
 * A button of a MessageDialog: calls the listener given for it, then closes the dialog.
 */
final class MessageDialogButtonListener implements View.OnClickListener {
	final MessageDialog dialog;
	final int which;
	final DialogInterface.OnClickListener listener;

	MessageDialogButtonListener(MessageDialog dialog, int which, DialogInterface.OnClickListener listener) {
		this.dialog = dialog;
		this.which = which;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onClick(dialog, which);
		}
		dialog.dismiss();
	}
}
