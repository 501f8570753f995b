/*
 * Dialog button handler that clears the DanBWDActivity inputs and moves focus back to the code
 * field, including touch-mode focus, so a new code can be typed.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class FocusCodeListener implements DialogInterface.OnClickListener {
	final DanBWDActivity activity;

	FocusCodeListener(DanBWDActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		activity.resetInput();
		activity.codeEdit.requestFocus();
		activity.codeEdit.requestFocusFromTouch();
	}
}
