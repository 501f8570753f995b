package com.wellebex.winner.application.hsactivity.info.activity;

/**
 * Shows the text of one F10 item and scrolls back to its top.
 */
final class F10ContentUpdater implements Runnable {

	F10ContentUpdater(NewF10QuoteActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	public final void run() {
		activity.contentView.setText(content == null ? "" : content);
		activity.scrollView.scrollTo(0, 0);
	}

	final NewF10QuoteActivity activity;
	final String content;
}
