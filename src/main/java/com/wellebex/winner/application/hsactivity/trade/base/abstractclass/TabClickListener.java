package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;

/**
 * Click on a tab of AbstractTradeTabListActivity: the clicked view becomes the selected tab.
 */
final class TabClickListener implements View.OnClickListener {
	final AbstractTradeTabListActivity activity;

	TabClickListener(AbstractTradeTabListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.selectTab(view);
	}
}
