/*
 * Hooks an entrust submission uses to confirm and to read two identifying strings.
 */
package com.wellebex.winner.trade.bus.stock;

public interface EntrustCallback {
	void onConfirm();
	String getStockCode();
	String getAccountId();
}
