package com.wellebex.winner.application.widget;

/**
 * 拖动经过其他行时的回调
 * <p>
 * Called each time the dragged row crosses into another row: fromPos is where it was, toPos where
 * it is now. The first call of a drag has fromPos == toPos, so the adapter can hide the row being
 * dragged.
 */
public interface StockSwapListener {

	void onSwap(int fromPos, int toPos);
}
