package com.wellebex.winner.trade.bus.setting.reorder;

/**
 * Taps on the reorder grid: outside edit mode a tap opens the function, in edit mode it removes
 * the item from the chosen list.
 */
public interface ItemActionListener {
	void onItemDelete(SettingItem item);

	void onItemClick(SettingItem item);
}
