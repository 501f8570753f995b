/*
 * Runnable that shows a cancelable alert dialog on the register view's context, with the
 * activation request's name as the message and an OK button that only dismisses it.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.app.AlertDialog;

import com.wellebex.protocol.request.ActivationRequest;
import com.wellebex.winner.trades.R;

final class RegisterWarningTask implements Runnable {
	final RegisterView registerView;
	final ActivationRequest result;

	RegisterWarningTask(RegisterView rs, ActivationRequest l) {
		registerView = rs;
		result = l;
	}

	@Override
	public final void run() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(registerView.getContext());
		String s = result.getName();
		dialog = dialog.setIcon(android.R.drawable.ic_dialog_alert).setCancelable(
				true).setTitle(R.string.dialog_title_waring_defalut)
				.setMessage(s);
		// A null listener on the positive button means pressing OK just closes the dialog.
		dialog.setPositiveButton(android.R.string.ok, null);
		dialog.create().show();

	}
}
