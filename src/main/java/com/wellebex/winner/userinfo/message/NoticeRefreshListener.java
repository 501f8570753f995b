/*
 * Handles the notice list's pull-down. With a fetch type other than 1 and no load running, it
 * fetches the next page; otherwise it posts RefreshCompleteTask to run 1000 ms later.
 */
package com.wellebex.winner.userinfo.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class NoticeRefreshListener implements OnRefreshListener2<ListView> {
	final UserInfoNoticeMessageActivity activity;

	NoticeRefreshListener(UserInfoNoticeMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (activity.fetchType != 1 && !activity.loading) {
			// Passing the size as start asks for the page after the notices already held: with 20
			// held, start is 20.
			activity.loadMessages(activity.messages.size());
		} else {
			activity.listView.postDelayed(new RefreshCompleteTask(this), 1000);
		}
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}
}
