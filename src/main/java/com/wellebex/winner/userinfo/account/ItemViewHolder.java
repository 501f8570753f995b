package com.wellebex.winner.userinfo.account;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one account row, kept as the row's tag for reuse: the data row (account type and
 * account) and the blank spacer that separates account types.
 */
final class ItemViewHolder {
	LinearLayout dataRow;
	TextView accountTypeView;
	TextView contentView;
	TextView spaceRow;
}
