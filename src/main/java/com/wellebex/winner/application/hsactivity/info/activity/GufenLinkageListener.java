package com.wellebex.winner.application.hsactivity.info.activity;

/**
 * The content request of an F10 item (502) failed: the page says the item has no content.
 */
final class GufenLinkageListener implements Runnable {

	GufenLinkageListener(NewF10QuoteActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.contentView.setText("该栏目暂无内容");
	}

	final NewF10QuoteActivity activity;
}
