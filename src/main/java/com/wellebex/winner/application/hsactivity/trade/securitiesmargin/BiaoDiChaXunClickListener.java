/*
 * Click handler for a DanBWBiaoDiChaXunActivity view: it closes the activity's soft keyboard if
 * one is showing, then asks the activity to refresh its list.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

final class BiaoDiChaXunClickListener implements View.OnClickListener {
	final DanBWBiaoDiChaXunActivity activity;

	BiaoDiChaXunClickListener(DanBWBiaoDiChaXunActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View card) {
		if (activity.softKeyBoard != null && activity.softKeyBoard.isShowing()) {
            activity.softKeyBoard.dismiss();
		}
		activity.refreshList();
	}
}
