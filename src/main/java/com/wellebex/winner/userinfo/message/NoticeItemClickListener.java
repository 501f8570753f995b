/*
 * Opens a tapped notice in the general web view screen. The notice's title is passed as
 * "title_name" and its link as "url", both read from the activity's messages list.
 */
package com.wellebex.winner.userinfo.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.hybird.WebViewGeneralActivity;

final class NoticeItemClickListener implements AdapterView.OnItemClickListener {
	final UserInfoNoticeMessageActivity activity;
	
	NoticeItemClickListener(UserInfoNoticeMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// The messages index is the list position minus one: position 1 reads messages.get(0), and
		// position 0 would ask for index -1, which is out of range.
		intent.putExtra("title_name", activity.messages.get(position - 1).getTitle());
		intent.putExtra("url", activity.messages.get(position - 1).getUrl());
		intent.setClass(activity, WebViewGeneralActivity.class);
		activity.startActivity(intent);
	}
}
