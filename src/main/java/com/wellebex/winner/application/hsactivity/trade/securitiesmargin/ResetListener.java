/*
 * "是" handler of the simple list-mode prompt: it resets the activity's input without submitting,
 * and the dialog closes through the default button behaviour.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class ResetListener implements DialogInterface.OnClickListener {
	final SubmitClickListener submitListener;

	ResetListener(SubmitClickListener submitListener) {
		super();
		this.submitListener = submitListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		submitListener.activity.resetInput();
	}
}
