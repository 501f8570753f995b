package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.content.DialogInterface;

/**
 * "确定" of the help dialog of the reserved-info screen: the dialog just closes.
 */
final class ConfirmClickListener implements DialogInterface.OnClickListener {
	final EditClickListener listener;

	ConfirmClickListener(EditClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
