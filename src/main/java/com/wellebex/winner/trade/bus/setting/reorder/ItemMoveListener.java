package com.wellebex.winner.trade.bus.setting.reorder;

/**
 * Receives the drag moves of the reorder grid.
 */
public interface ItemMoveListener {
	/**
	 * The item at from is dropped at to.
	 */
	void onItemMove(int from, int to);
}
