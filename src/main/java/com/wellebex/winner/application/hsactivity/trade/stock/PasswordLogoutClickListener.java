/*
 * Dialog button handler that logs out through the trade manager and then navigates from the
 * password activity to the screen registered as "1-4".
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ActivityJumper;

final class PasswordLogoutClickListener implements
		android.content.DialogInterface.OnClickListener {
	PasswordLogoutClickListener(final PasswordActivity passwordactivity) {
		
		activity = passwordactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		//点击注销
		WinnerApplication2.getInstance().getTradeManager().logout();
		// Navigation follows logout, so the next screen opens after the trade session has been
		// logged out.
		ActivityJumper.navigate(activity, "1-4");
	}

	final PasswordActivity activity;
}
