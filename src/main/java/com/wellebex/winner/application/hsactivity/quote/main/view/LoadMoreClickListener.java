package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

/**
 * The "more" button of a group: forwards the group position to the list's ItemClickCallback, which
 * opens the full list of that group. Nothing happens while no callback is set.
 */
final class LoadMoreClickListener implements View.OnClickListener {
	final QuoteExpandAdapter adapter;
	final int groupPosition;

	LoadMoreClickListener(QuoteExpandAdapter adapter, int groupPosition) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
	}

	@Override
	public final void onClick(View view) {
		if (this.adapter.list.indexClickListener != null) {
			this.adapter.list.indexClickListener.onMoreClick(this.groupPosition);
		}
	}
}
