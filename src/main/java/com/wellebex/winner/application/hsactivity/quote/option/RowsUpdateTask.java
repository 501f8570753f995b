package com.wellebex.winner.application.hsactivity.quote.option;

/**
 * Shows the rows rebuilt from a 5016 reply in the T-quote list. Queued through runOnUiThread.
 */
final class RowsUpdateTask implements Runnable {
	final QuoteMessageHandler handler;

	RowsUpdateTask(QuoteMessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		this.handler.activity.detailListView.setData(this.handler.activity.rowList.getItems());
	}
}
