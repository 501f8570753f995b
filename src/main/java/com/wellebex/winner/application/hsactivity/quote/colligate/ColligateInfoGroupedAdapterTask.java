package com.wellebex.winner.application.hsactivity.quote.colligate;

/**
 * Attaches the grouped news adapter built by showInfoList to the list on the UI thread and marks
 * the page as loaded.
 */
final class ColligateInfoGroupedAdapterTask implements Runnable {
	final ColligateStockInformationView view;

	ColligateInfoGroupedAdapterTask(ColligateStockInformationView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.setAdapter(view.infoAdapter);
		view.adjustHeight();
		ColligateStockInformationView.markLoaded(view);
	}
}
