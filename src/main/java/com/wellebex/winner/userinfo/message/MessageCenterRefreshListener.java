package com.wellebex.winner.userinfo.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

/**
 * Pulling the message centre down asks again for the newest release (limit 1), which
 * MessageCenterCallback puts into the first row; the refresh indicator is closed after a second.
 */
final class MessageCenterRefreshListener implements OnRefreshListener2<ListView> {
	final UserInfoMessageCenterActivity activity;

	MessageCenterRefreshListener(UserInfoMessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		HttpUtils.getWithParam(UserInfoUrls.pressReleaseQueryUrl, "limit", "1", new MessageCenterCallback(activity));
		activity.listView.postDelayed(new Runnable() {
			@Override
			public void run() {
				activity.listView.onRefreshComplete();
			}
		}, 1000);
	}

	/**
	 * The list only allows pulling from the start.
	 */
	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}
}
