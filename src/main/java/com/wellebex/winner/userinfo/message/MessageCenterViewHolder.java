package com.wellebex.winner.userinfo.message;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one message-centre row, kept as the row's tag.
 */
final class MessageCenterViewHolder {
	ImageView iconView;
	BadgeView badgeView;
	TextView titleView;
	TextView newsView;
	TextView timeView;
}
