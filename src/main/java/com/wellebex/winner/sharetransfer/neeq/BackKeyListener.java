/*
 * Closes the stock main screen when the back key reaches a dialog. It dismisses the activity's
 * dialog if it is showing, then finishes the activity.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
	final NeeqStockMainActivity activity;

	BackKeyListener(NeeqStockMainActivity neeqstockmainactivity) {
		activity = neeqstockmainactivity;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (activity.dialog.isShowing())
				activity.dialog.dismiss();
			activity.finish();
		}
		// Returns false even for the back key, so the key is not reported as consumed.
		return false;
	}
}
