/*
 * OK handler of the list-mode summary dialog: it only calls submitGuarantee and leaves the OK
 * button alone, since that path never disabled it.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class SubmitListener implements DialogInterface.OnClickListener {
	final SubmitClickListener submitListener;

	SubmitListener(SubmitClickListener submitListener) {
		super();
		this.submitListener = submitListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		submitListener.activity.submitGuarantee();
	}
}
