package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the form outside the keyboard closes the soft keyboard. The touch is never consumed,
 * so the form still scrolls.
 */
final class ScrollTouchListener implements View.OnTouchListener {
	final RZDXTradeBaseActivity activity;

	ScrollTouchListener(RZDXTradeBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		this.activity.dismissSoftKeyBoard();
		return false;
	}
}
