/*
 * Applies the select-all box to the edit screen's selection. Checking it selects every message;
 * unchecking it clears the selection unless a row's own uncheck set ignoreNextClear.
 */
package com.wellebex.winner.userinfo.message;

import android.widget.CompoundButton;

final class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
	final UserInfoEditMessageActivity activity;

	SelectAllListener(UserInfoEditMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			// Cleared before refilling so checking the box twice does not add each message twice.
			activity.selectedMessages.clear();
			for (int i = 0; i < activity.messages.size(); i++) {
				activity.selectedMessages.add(activity.messages.get(i));
			}
			activity.adapter.notifyDataSetChanged();
		} else if (!activity.ignoreNextClear) {
			activity.selectedMessages.clear();
			activity.adapter.notifyDataSetChanged();
		}
		// The flag covers one change only.
		activity.ignoreNextClear = false;
	}
}
