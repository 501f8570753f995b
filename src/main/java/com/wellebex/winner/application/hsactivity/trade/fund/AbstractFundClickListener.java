/*
 * View click listener that passes each click, with the clicked view, to handleClick on the fund
 * activity it was built with.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

final class AbstractFundClickListener implements View.OnClickListener {

	final AbstractFundActivity activity;

	AbstractFundClickListener(AbstractFundActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.handleClick(view);
	}
}
