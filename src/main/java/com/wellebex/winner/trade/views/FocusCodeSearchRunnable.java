/*
 * Gives the code field focus, but only if the layout is still visible at the moment the runnable
 * runs.
 */
package com.wellebex.winner.trade.views;

import android.view.View;

final class FocusCodeSearchRunnable implements Runnable {
	final HsTradeCodeSearchLayout layout;

	FocusCodeSearchRunnable(HsTradeCodeSearchLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void run() {
		if (layout.getVisibility() == View.VISIBLE) {
			layout.codeEdit.requestFocus();
		}
	}

}
