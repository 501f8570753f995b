package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import java.util.HashMap;

/**
 * Receives the amounts chosen per list row (row position -> amount text) when a pick list closes.
 */
public interface RepurchaseAmountCallback
{
	void onAmountsSelected(HashMap<Integer, String> amounts);
}
