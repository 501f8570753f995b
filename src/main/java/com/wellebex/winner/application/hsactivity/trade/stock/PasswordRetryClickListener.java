/*
 * Dialog button handler for the re-login prompt built by PasswordChangeResultTask; on click it
 * navigates from that task's owning activity to the screen registered as "1-21-1".
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.winner.tools.ActivityJumper;

//用于实现dialog的点击事件
final class PasswordRetryClickListener implements
		android.content.DialogInterface.OnClickListener {
	PasswordRetryClickListener(final PasswordChangeResultTask changeresulttask) {
		opt = changeresulttask;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		ActivityJumper.navigate(opt.owner.activity, "1-21-1");
	}

	final PasswordChangeResultTask opt;
}
