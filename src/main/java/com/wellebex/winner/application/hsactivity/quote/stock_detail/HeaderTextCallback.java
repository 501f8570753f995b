/*
 * Forwards each price text update into StockDetailActivity's statusText, reaching the activity
 * through the owning ScrollHeaderListener.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.application.hsactivity.quote.colligate.TextUpdateCallback;

final class HeaderTextCallback implements TextUpdateCallback {

	HeaderTextCallback(ScrollHeaderListener scrollheaderlistener) {
		parent = scrollheaderlistener;
	}

	@Override
	public final void onTextUpdate(String s) {
		parent.activity.statusText.setText(s);
	}

	final ScrollHeaderListener parent;
}
