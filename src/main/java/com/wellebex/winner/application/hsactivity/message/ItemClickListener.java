/*
 * Opens a tapped message: it converts the list position to a record index, points the activity's
 * records cursor there, requests that message's detail and marks it read. Disabled rows and
 * positions with no item are ignored.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener{
	final MessageCenterActivity activity;

	ItemClickListener(MessageCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (view.isEnabled() && activity.adapter.getItem(position) != null) {
			activity.currentIndex = activity.adapter
					.getDataIndex(position);
			activity.records.setRowIndex(activity.currentIndex);
			activity.requestDetail(activity.records.getPushMsgId());
			activity.markCurrentRead();
		}
	}
}
