/*
 * Reacts to taps in the message-center list: position 1 starts UserInfoNoticeMessageActivity, and
 * every other position shows a fixed toast.
 */
package com.wellebex.winner.userinfo.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.tools.StringUtils;

final class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final UserInfoMessageCenterActivity activity;

	MessageItemClickListener(UserInfoMessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 1) {
			Intent intent = new Intent();
			intent.setClass(activity, UserInfoNoticeMessageActivity.class);
			activity.startActivity(intent);
		} else {
			StringUtils.showToast("敬请期待");
		}
	}
}
