package com.wellebex.winner.userinfo.message;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Views of one row in the notice edit list, kept as the row's tag.
 */
final class ViewHolder {
	CheckBox checkBox;
	TextView titleView;
	TextView contentView;
	TextView timeView;
}
