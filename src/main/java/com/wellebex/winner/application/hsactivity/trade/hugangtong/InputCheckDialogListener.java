package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

/**
 * "确定" of the input-check message: closes it so the input can be corrected.
 */
final class InputCheckDialogListener implements DialogInterface.OnClickListener {
	final HKCompanyActionDeclarationActivity activity;

	InputCheckDialogListener(HKCompanyActionDeclarationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
