/*
 * Dialog button handler that closes the dialog and turns the activity's OK button back on.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class QuanZhengDismissClickListener implements
		android.content.DialogInterface.OnClickListener {
	QuanZhengDismissClickListener(final QuanZhengActivity quanzhengactivity) {
		activity = quanzhengactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
		// Re-enabling the button lets the user submit again after dismissing this prompt.
		activity.okButton.setEnabled(true);
	}

	final QuanZhengActivity activity;
}
