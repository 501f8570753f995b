/*
 * Handles the "是" button of the dialog shown before "1-21-4-3" by opening screen "1-21-4-27-1"
 * with no extras, leaving account attributes unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.content.DialogInterface;

import com.wellebex.winner.tools.ActivityJumper;

final class RiskAssessOpenListener implements DialogInterface.OnClickListener {
	final StockOtherFunctionActivity activity;

	RiskAssessOpenListener(StockOtherFunctionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ActivityJumper.navigate(activity, "1-21-4-27-1");
	}
}
