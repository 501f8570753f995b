package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

/**
 * Clear icon of the code entry box: code and name are emptied.
 */
final class ClearCodeClickListener implements View.OnClickListener {
	final LinkageViewGroup group;

	ClearCodeClickListener(LinkageViewGroup group) {
		this.group = group;
	}

	@Override
	public final void onClick(View v) {
		group.clearInputs(true);
	}
}
