package com.wellebex.winner.application.base.viewImpl.TradeView.childView;

/**
 * Told by a trade home fragment that its account data changed (e.g. after a logout), so the host
 * refreshes its account button.
 */
public interface OnDataChangedListener {

	void onDataChanged();
}
