package com.wellebex.winner.userinfo.message;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one notice row, kept as the row's tag.
 */
final class NoticeViewHolder {
	ImageView readIcon;
	TextView titleView;
	TextView contentView;
	TextView timeView;
}
