package com.wellebex.winner.application.hsactivity.base.items;

/**
 * Told which item of a ListPopupMenu was tapped.
 */
public interface OnMenuItemClickListener {

	/**
	 * @param position index of the item, in the order given to setItems
	 */
	void onMenuItemClick(int position);
}
