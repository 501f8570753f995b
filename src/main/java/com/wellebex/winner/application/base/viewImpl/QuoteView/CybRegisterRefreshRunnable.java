/*
 * Runnable that, when run, asks the view for its updated sort header and passes the result to the
 * static CybRegisterStockView.showMessage.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

final class CybRegisterRefreshRunnable implements Runnable {
	
	final CybRegisterStockView view;
	
	CybRegisterRefreshRunnable (CybRegisterStockView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		CybRegisterStockView.showMessage(
				view.updateSortHeader());
	}

}
