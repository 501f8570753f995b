/*
 * Sends CODE_LOST_FOCUS to the owner view on each focus change, gained or lost, since hasFocus is
 * never checked.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

final class LoanReferFocusListener implements View.OnFocusChangeListener {

	final LoanReferEntrustView	owner;

	LoanReferFocusListener(LoanReferEntrustView owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		owner.notifyEvent(EntrustAction.CODE_LOST_FOCUS);
	}
}
