/*
 * Shows the code box's suggestion list once, just before the next draw.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.view.ViewTreeObserver;

final class DropDownPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final ProtocolEachBuyActivity activity;
	DropDownPreDrawListener(ProtocolEachBuyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean onPreDraw() {
		// Removing itself first keeps the list from being reopened on every later frame. Returning
		// true lets the draw go ahead.
		activity.stockCodeEdit.getViewTreeObserver().removeOnPreDrawListener(this);
		try {
			activity.stockCodeEdit.showDropDown();
		} catch (Exception e) {
		}
		return true;
	}
}
