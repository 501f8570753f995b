package com.wellebex.winner.trade.bus.setting.reorder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one function row of the setting list, kept in the row's tag.
 */
final class ChildViewHolder {
	final SettingExpandAdapter adapter;
	TextView nameView;
	TextView explainView;
	ImageView imageView;

	ChildViewHolder(SettingExpandAdapter adapter) {
		this.adapter = adapter;
	}
}
