/*
 * Runnable that, when run, asks the view for its updated sort header and passes the result to the
 * static ExitMarketStockView.showMessage.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

final class ExitMarketRefreshRunnable implements Runnable {
	
	final ExitMarketStockView view;
	
	ExitMarketRefreshRunnable(ExitMarketStockView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		ExitMarketStockView.showMessage(
				view.updateSortHeader());
	}

}
