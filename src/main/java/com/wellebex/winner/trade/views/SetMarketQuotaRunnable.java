/*
 * Shows the quota text taken from the quota reply in the view's quota field; it runs through the
 * handler's post.
 */
package com.wellebex.winner.trade.views;

final class SetMarketQuotaRunnable implements Runnable {
	final String text;
	final NewStockRationHandler owner;

	SetMarketQuotaRunnable(NewStockRationHandler handler, String text) {
		this.owner = handler;
		this.text = text;
	}

	@Override
	public final void run() {
		owner.view.marketQuotaView.setText(text);
	}
}
