/*
 * Action callback that pages the activity's list: onShow moves back one page and onHide forward
 * one, each storing the target offset in listType before requestData. At either edge it shows a
 * toast and stops the list's refresh indicator instead of loading.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import com.wellebex.winner.application.widget.ActionCallback;
import com.wellebex.winner.tools.StringUtils;

final class PageNavigatorImpl implements ActionCallback {
	final AbstractBaseHListActivity activity;

	PageNavigatorImpl(AbstractBaseHListActivity activity) {
		this.activity = activity;
	}

	public final void onShow()
	{
		String str;

		// On the first page, a list sorted by a non-first column clicks that column's header to
		// change the sort and toasts "switch sort"; otherwise it toasts "already the first page".
		if (this.activity.startPos == 0) {
			if ((this.activity.sortId != 0) && (this.activity.titleColumn != 0)) {
				this.activity.listView.getColumnView(
						this.activity.titleColumn).performClick();
				str = "切换排序";
			} else {
				str = "已经是第一页";
			}
			StringUtils.showToast(str);

			this.activity.listView.stopRefreshing();
		} else {
			// Previous offset: startPos 40 minus pageCount 20 gives listType 20; startPos itself
			// changes only when QueryResultHandler accepts the reply.
			this.activity.listType = ((short)(this.activity.startPos - this.activity.pageCount));
			AbstractBaseHListActivity.onPreLoad();
			this.activity.requestData();
		}
	}

	public final void onHide()
	{
		// With hasNextPage false the last page is showing, so it toasts "already the last page"
		// and stops refreshing.
		if (!this.activity.hasNextPage) {
			StringUtils.showToast("已经是最后一页了");
			this.activity.listView.stopRefreshing();
		} else {
			this.activity.listType = ((short)(this.activity.startPos + this.activity.pageCount));
			AbstractBaseHListActivity.onPostLoad();
			this.activity.requestData();
		}
	}
}
