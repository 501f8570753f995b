/*
 * Click handler for one row's checkbox that keeps the edit screen's selection list and its
 * select-all box in step with that row.
 */
package com.wellebex.winner.userinfo.message;

import android.view.View;
import android.widget.CheckBox;

import com.wellebex.winner.model.MessageItem;

final class MessageCheckListener implements View.OnClickListener {
	final EditMessageAdapter adapter;
	final MessageItem message;

	MessageCheckListener(EditMessageAdapter adapter, MessageItem message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public final void onClick(View v) {
		CheckBox checkBox = (CheckBox) v;
		// The box has already toggled when onClick runs, so isChecked is the new state. Unchecking
		// removes only the first selected item with the same title.
		if (!checkBox.isChecked()) {
			checkBox.setChecked(false);
			for (int i = 0; i < adapter.activity.selectedMessages.size(); i++) {
				MessageItem newsItem = adapter.activity.selectedMessages.get(i);
				if (newsItem.getTitle().equals(message.getTitle())) {
					adapter.activity.selectedMessages.remove(i);
					break;
				}
			}
		} else {
			checkBox.setChecked(true);
			adapter.activity.selectedMessages.add(message);
		}
		if (adapter.activity.selectedMessages.size() == adapter.activity.messages
				.size()) {
			adapter.activity.allCheckBox.setChecked(true);
		} else {
			// Lets SelectAllListener keep the remaining selections when the select-all box turns
			// unchecked.
			adapter.activity.ignoreNextClear = true;
			adapter.activity.allCheckBox.setChecked(false);
		}
	}
}
