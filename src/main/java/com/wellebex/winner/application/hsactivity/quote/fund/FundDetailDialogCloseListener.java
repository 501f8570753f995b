package com.wellebex.winner.application.hsactivity.quote.fund;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of the fund detail dialog.
 */
final class FundDetailDialogCloseListener implements View.OnClickListener {
	final FundCompanyDetailView view;
	final Dialog dialog;

	FundDetailDialogCloseListener(FundCompanyDetailView view, Dialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
