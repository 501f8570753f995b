package com.wellebex.winner.application.hsactivity.base.widget;

import android.view.View;

/**
 * A tap on a tab of a SlidingTabLayout selects it.
 */
final class SlidingTabClickListener implements View.OnClickListener {
	final SlidingTabLayout layout;
	final int position;

	SlidingTabClickListener(SlidingTabLayout layout, int position) {
		this.layout = layout;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		layout.setCurrentTab(position);
	}
}
