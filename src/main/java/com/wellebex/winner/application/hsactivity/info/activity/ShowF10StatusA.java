package com.wellebex.winner.application.hsactivity.info.activity;

/**
 * The F10 directory request (501) failed: the page says there is no F10 data.
 */
final class ShowF10StatusA implements Runnable {

	ShowF10StatusA(NewF10QuoteActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.contentView.setText("暂无F10资料");
	}

	final NewF10QuoteActivity activity;
}
