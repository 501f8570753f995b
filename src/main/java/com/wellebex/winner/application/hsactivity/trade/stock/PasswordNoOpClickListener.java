/*
 * Dialog button handler for the password activity whose click does nothing beyond the dialog's own
 * default handling; the stored activity is not read here.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

//不进行任何操作，dialog的点击事件
final class PasswordNoOpClickListener implements
		android.content.DialogInterface.OnClickListener {
	PasswordNoOpClickListener(final PasswordActivity passwordactivity) {
		activity = passwordactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
	}

	final PasswordActivity activity;
}
