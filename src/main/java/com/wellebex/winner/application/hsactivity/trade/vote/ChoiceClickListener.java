package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;

/**
 * A choice picked by hand on one group means the page's "all" row no longer holds.
 */
final class ChoiceClickListener implements View.OnClickListener {
	final StockNetVoteChoiceGroup group;

	ChoiceClickListener(StockNetVoteChoiceGroup group) {
		this.group = group;
	}

	@Override
	public final void onClick(View view) {
		if (group.parentRadioGroup != null) {
			group.parentRadioGroup.clearCheck();
		}
	}
}
