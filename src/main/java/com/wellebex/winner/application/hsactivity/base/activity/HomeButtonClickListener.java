/*
 * Routes title bar clicks by view id to the search, back and setting handlers of the
 * AbstractActivity it was built with; clicks on any other id are ignored.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;

/**
 * 首页按钮点击监听
 * 
 */
final class HomeButtonClickListener implements View.OnClickListener {
	HomeButtonClickListener(final AbstractActivity activity) {
		this.activity = activity;
	}

	final AbstractActivity activity;

	@Override
	public final void onClick(final View v) {
		switch (v.getId()) {
		case R.id.search_button:
			activity.handleRightHomeButton();
			break;
		case R.id.left_back_button:
			activity.handleLeftHomeButton();
			break;

		case R.id.set_button:
			activity.handlesetButton();
			break;
		}
	}
}
