package com.wellebex.winner.application.hsactivity.message;

import android.view.View;

/**
 * 上一条: asks the window's step listener for the previous message.
 */
final class PreviousPageClickListener implements View.OnClickListener {
	final MessageDetailWindow window;

	PreviousPageClickListener(MessageDetailWindow window) {
		this.window = window;
	}

	@Override
	public final void onClick(View v) {
		if (window.stepListener != null) {
			window.stepListener.onPageStep(-1);
		}
	}
}
