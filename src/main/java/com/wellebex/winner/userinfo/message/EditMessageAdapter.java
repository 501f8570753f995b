/*
 * Binds the edit screen's messages to checkbox rows, ticking a row when any selected message has
 * the same title. The activity owns both lists; this adapter only reads them, and hands each row a
 * MessageCheckListener that writes selections back.
 */
package com.wellebex.winner.userinfo.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.model.MessageItem;

final class EditMessageAdapter extends BaseAdapter {
	final UserInfoEditMessageActivity activity;
	/**
	 * Row drawn invisible; -1 matches no position.
	 */
	private int hiddenPosition = -1;

	EditMessageAdapter(UserInfoEditMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return activity.messages.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		final MessageItem messageItem = activity.messages.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.message_item_list_element, parent, false);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.message_check_box);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.notice_center_title);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.notice_center_content);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.notice_center_time);
			// The value is in pixels.
			convertView.setMinimumHeight(60);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Rows are recycled, so the listener is replaced on every bind to point at the current
		// message.
		holder.checkBox.setOnClickListener(new MessageCheckListener(this,
				messageItem));
		holder.titleView.setText(messageItem.getTitle());
		holder.contentView.setText(messageItem.getContent());
		holder.timeView.setText(messageItem.getTime());
		// Reset first because a recycled checkbox may still be ticked from another row. Matching
		// by title ticks every row that shares a selected title.
		holder.checkBox.setChecked(false);
		for (int i = 0; i < activity.selectedMessages.size(); i++) {
			MessageItem newsItem = activity.selectedMessages.get(i);
			if (messageItem.getTitle().equals(newsItem.getTitle())) {
				holder.checkBox.setChecked(true);
			}
		}
		if (position == hiddenPosition) {
			convertView.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
