package com.wellebex.winner.application.hsactivity.quote.option;

import com.wellebex.winner.application.hsactivity.quote.option.view.ExpireDateItem;

import java.util.ArrayList;

/**
 * Shows the expiry list of a 5017 reply as the T-quote tabs, replacing the old ones. Queued
 * through runOnUiThread.
 */
final class OptionDatesTask implements Runnable {
	final QuoteMessageHandler handler;
	final ArrayList<ExpireDateItem> dates;

	OptionDatesTask(QuoteMessageHandler handler, ArrayList<ExpireDateItem> dates) {
		this.handler = handler;
		this.dates = dates;
	}

	@Override
	public final void run() {
		this.handler.activity.detailListView.setData(this.dates);
	}
}
