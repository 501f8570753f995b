package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

/**
 * "确定" of the declaration-success message: the inputs are cleared for the next declaration.
 */
final class DeclarationResultListener implements DialogInterface.OnClickListener {
	final CompanyActionHandler handler;

	DeclarationResultListener(CompanyActionHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		HKCompanyActionDeclarationActivity.clearInput(handler.activity);
		dialog.dismiss();
	}
}
