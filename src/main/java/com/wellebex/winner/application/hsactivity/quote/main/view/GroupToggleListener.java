package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

/**
 * Set on the "more" image of each group header: forwards the group position to the list's
 * ItemClickCallback. Nothing happens while no callback is set.
 */
final class GroupToggleListener implements View.OnClickListener {
	final QuoteExpandAdapter2 adapter;
	final int groupPosition;

	GroupToggleListener(QuoteExpandAdapter2 adapter, int groupPosition) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
	}

	@Override
	public final void onClick(View view) {
		if (this.adapter.quoteList.indexClickListener != null) {
			this.adapter.quoteList.indexClickListener.onMoreClick(this.groupPosition);
		}
	}
}
