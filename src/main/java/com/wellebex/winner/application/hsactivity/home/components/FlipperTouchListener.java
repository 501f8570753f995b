package com.wellebex.winner.application.hsactivity.home.components;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands every touch on the flipper to its own onTouchEvent, which pauses flipping under the finger
 * and turns flings into page changes.
 */
final class FlipperTouchListener implements View.OnTouchListener {
	final GestureViewFliper fliper;

	FlipperTouchListener(GestureViewFliper fliper) {
		this.fliper = fliper;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return this.fliper.onTouchEvent(event);
	}
}
