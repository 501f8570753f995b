/*
 * Dialog listener that, whichever button is pressed, tells the HK entrust view's tab page to
 * release.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.DialogInterface;

final class HkEntrustDialogClickListener implements DialogInterface.OnClickListener{

	final TradeHKEntrustView view;

	HkEntrustDialogClickListener(TradeHKEntrustView f) {
		this.view = f;
	}

	@Override
	public final void onClick(DialogInterface v, int which) {
		view.tabPage.onRelease();
	}

}
