/*
 * Exit button handler for the stock main screen: it finishes the activity and then dismisses the
 * activity's dialog.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
	final NeeqStockMainActivity activity;

	ExitClickListener(NeeqStockMainActivity neeqstockmainactivity) {
		activity = neeqstockmainactivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.dialog.dismiss();
	}
}
