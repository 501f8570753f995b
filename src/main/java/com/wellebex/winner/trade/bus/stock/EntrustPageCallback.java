/*
 * Adapts an entrust page to EntrustCallback. Confirming posts the button state and passes the
 * page's stored pending request to checkRiskAndSend, and both getters read values from the entrust
 * view.
 */
package com.wellebex.winner.trade.bus.stock;

final class EntrustPageCallback implements EntrustCallback {
	final AbstractTradeStockEntrustPage page;

	EntrustPageCallback(AbstractTradeStockEntrustPage abstractTradeStockEntrustPage) {
		page = abstractTradeStockEntrustPage;
	}

	@Override
	public final void onConfirm() {
		page.postButtonState(true);
		page.checkRiskAndSend(page.pendingRequest);
	}

	@Override
	public final String getAccountId() {
		return page.entrustView.getMarketCode();
	}

	@Override
	public final String getStockCode() {
		return page.entrustView.getSelectedAccount();
	}
}
