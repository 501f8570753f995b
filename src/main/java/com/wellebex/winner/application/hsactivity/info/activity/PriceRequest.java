package com.wellebex.winner.application.hsactivity.info.activity;

import com.wellebex.winner.application.hsactivity.info.adapter.F10Item;

import java.util.ArrayList;

/**
 * Puts the F10 directory that the 501 reply listed into the tab bar (on the UI thread).
 */
final class PriceRequest implements Runnable {

	PriceRequest(NewF10QuoteActivity activity, ArrayList<F10Item> items) {
		this.activity = activity;
		this.items = items;
	}

	public final void run() {
		activity.serviceScrollView.setItems(items);
	}

	final NewF10QuoteActivity activity;
	final ArrayList<F10Item> items;
}
