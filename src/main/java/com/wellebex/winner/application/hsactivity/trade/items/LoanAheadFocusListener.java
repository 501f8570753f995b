/*
 * Sends CODE_LOST_FOCUS to the owner view on every focus change of the view it watches, whether
 * focus is gained or lost.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

final class LoanAheadFocusListener implements View.OnFocusChangeListener {

	final LoanAheadReturnEntrustView	owner;

	LoanAheadFocusListener(LoanAheadReturnEntrustView owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		owner.notifyEvent(EntrustAction.CODE_LOST_FOCUS);
	}
}
