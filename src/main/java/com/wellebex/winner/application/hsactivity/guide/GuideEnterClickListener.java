package com.wellebex.winner.application.hsactivity.guide;

import android.view.View;

/**
 * The guide's skip button and the button on its last page: both go on to the main screen.
 */
final class GuideEnterClickListener implements View.OnClickListener {
	final GuideActivity activity;

	GuideEnterClickListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.enterMain();
	}
}
