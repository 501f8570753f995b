package com.wellebex.winner.trade.bus.setting;

import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.trade.bus.setting.reorder.SettingItem;
import com.wellebex.winner.trade.bus.setting.reorder.SettingListener;

/**
 * Adds a function picked in the list to the chosen grid. Both adapters share selectedItems, so
 * both are refreshed.
 */
final class TradeMoreAdapterListener implements SettingListener {
	final TradeMoreSettingActivity activity;

	TradeMoreAdapterListener(TradeMoreSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemAdd(ConfigValue value) {
		SettingItem item = new SettingItem(value.functionId);
		item.setTitle(value.title);
		activity.selectedItems.add(item);
		activity.dragAdapter.notifyDataSetChanged();
		activity.settingAdapter.notifyDataSetChanged();
	}
}
