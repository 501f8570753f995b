package com.wellebex.winner.trade.bus.setting.reorder;

import com.wellebex.winner.data.product.ConfigValue;

/**
 * 功能列表中点击添加图标的回调
 */
public interface SettingListener {
	/**
	 * The function of this config entry is to be added to the chosen list.
	 */
	void onItemAdd(ConfigValue value);
}
