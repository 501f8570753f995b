package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;

/**
 * OK of the warning dialog (wrong bank or currency choice). The dialog is removed rather than only
 * dismissed, because its message is fixed when it is built and the next warning may differ.
 */
final class PositiveButtonListener implements DialogInterface.OnClickListener {
	final BankSecuritiesActivity activity;

	PositiveButtonListener(BankSecuritiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.removeDialog(AbstractTradeActivity.DIALOG_WARNING);
	}
}
