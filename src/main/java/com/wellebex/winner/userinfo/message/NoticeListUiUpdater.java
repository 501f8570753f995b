package com.wellebex.winner.userinfo.message;

import java.util.List;

/**
 * Appends one parsed page of notices to the list (on the UI thread), redraws it, closes the
 * refresh indicator and allows the next page to be asked for.
 */
final class NoticeListUiUpdater implements Runnable {
	final NoticeListCallback callback;
	final List noticeList;

	NoticeListUiUpdater(NoticeListCallback callback, List noticeList) {
		this.callback = callback;
		this.noticeList = noticeList;
	}

	@Override
	public final void run() {
		UserInfoNoticeMessageActivity activity = callback.activity;
		activity.messages.addAll(noticeList);
		activity.adapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
		activity.loading = false;
	}
}
