package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.hsactivity.base.adapter2.ColligateInfoAdapter;

/**
 * Attaches a filled news adapter to the list on the UI thread and marks the page as loaded, so
 * the paging callbacks may move on from it.
 */
final class ColligateInfoAdapterTask implements Runnable {
	final ColligateStockInformationView view;
	final ColligateInfoAdapter adapter;

	ColligateInfoAdapterTask(ColligateStockInformationView view, ColligateInfoAdapter adapter) {
		this.view = view;
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		view.setAdapter(adapter);
		view.adjustHeight();
		ColligateStockInformationView.markLoaded(view);
	}
}
