package com.wellebex.winner.trade.bus.setting.reorder;

import android.view.View;

import com.wellebex.winner.data.product.ConfigValue;

/**
 * Add icon of a function row. The row's ConfigValue is read from the icon's tag, which the adapter
 * sets at every bind; only a clickable (not yet chosen) icon in edit mode reaches here.
 */
final class ChildActionListener implements View.OnClickListener {
	final SettingExpandAdapter adapter;

	ChildActionListener(SettingExpandAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		if (!adapter.editable || adapter.listener == null) {
			return;
		}
		Object tag = v.getTag();
		if (tag instanceof ConfigValue) {
			adapter.listener.onItemAdd((ConfigValue) tag);
		}
	}
}
