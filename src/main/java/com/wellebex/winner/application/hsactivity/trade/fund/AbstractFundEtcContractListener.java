/*
 * Dialog listener that, on any button, opens screen 1-21-4-27-1 for a result, with extra
 * etc_contract set to 1.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.tools.ActivityJumper;

final class AbstractFundEtcContractListener implements DialogInterface.OnClickListener {

	final AbstractFundActivity activity;
	/**
	 * Context used to start the next screen; it is passed in separately from the activity field
	 * and may be a different object.
	 */
	final Context context;

	AbstractFundEtcContractListener(AbstractFundActivity activity,
			Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.putExtra("etc_contract", 1);
		ActivityJumper.navigateForResult(context, "1-21-4-27-1",
				intent);
	}
}
