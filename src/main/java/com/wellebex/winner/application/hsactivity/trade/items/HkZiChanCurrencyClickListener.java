/*
 * Advances the HK asset view to its next currency label on each click and wraps back to 0 past the
 * end; with three labels the index goes 0, 1, 2, 0. Clicks before any asset response arrives are
 * ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

final class HkZiChanCurrencyClickListener implements View.OnClickListener {

	final TradeHKZiChanView view;

	HkZiChanCurrencyClickListener(TradeHKZiChanView f) {
		this.view = f;
	}

	@Override
	public final void onClick(View v) {
		if (view.queryRequest == null) {
			return;
		}
		view.refreshCount++;
		if (view.labels.length <= view.refreshCount) {
			view.refreshCount = 0;
		}
		TradeHKZiChanView.postTextUpdate(view, view.labels[view.refreshCount]);
	}
}
