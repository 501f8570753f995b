/*
 * Sets the given text as the view's formatted price, then moves input focus to the amount field.
 */
package com.wellebex.winner.trade.views;

final class SetInputTextRunnable implements Runnable {
	final HsTradeNormalEntrustView view;
	final String text;

	SetInputTextRunnable(HsTradeNormalEntrustView view, String text) {
		this.view = view;
		this.text = text;
	}

	@Override
	public final void run() {
		view.setFormattedPrice(this.text);
		view.amountEdit.requestFocus();
	}
}
