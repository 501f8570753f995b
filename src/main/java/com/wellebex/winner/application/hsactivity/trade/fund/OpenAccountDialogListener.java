/*
 * Confirm action of the risk evaluation prompt. It navigates from the helper's activity to a fixed
 * function id and passes, as the "title" extra, the configured title of another function id.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ActivityJumper;

final class OpenAccountDialogListener implements DialogInterface.OnClickListener {
	final ContractSignHelper host;

	OpenAccountDialogListener(ContractSignHelper host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.putExtra("title", WinnerApplication2.getInstance().getConfigManager().getFunctionTitle("1-21-5-16"));
		ActivityJumper.navigate(host.activity, "1-21-4-27-1", intent);
	}
}
