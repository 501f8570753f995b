package com.wellebex.winner.application.hsactivity.message;

import android.view.View;

/**
 * 下一条: asks the window's step listener for the next message.
 */
final class NextPageClickListener implements View.OnClickListener {
	final MessageDetailWindow window;

	NextPageClickListener(MessageDetailWindow window) {
		this.window = window;
	}

	@Override
	public final void onClick(View v) {
		if (window.stepListener != null) {
			window.stepListener.onPageStep(1);
		}
	}
}
