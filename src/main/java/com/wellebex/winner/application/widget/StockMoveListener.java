package com.wellebex.winner.application.widget;

/**
 * 拖动排序结束（松手）的回调
 * <p>
 * fromPos is the row where the drag began, toPos the row it was dropped on. The rows have already
 * been swapped along the way through StockSwapListener, so this only has to store the new order.
 */
public interface StockMoveListener {

	void onMove(int fromPos, int toPos);
}
