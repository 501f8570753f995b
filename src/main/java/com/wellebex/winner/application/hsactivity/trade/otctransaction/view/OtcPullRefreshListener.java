/*
 * Pull-to-refresh paging for an OTC tab page. Pulling down steps back by popping the previous
 * query from historyStack, and pulling up asks the page to load more from the current query's last
 * row. Both paths read and change shared page state inside page.dataLock. Runnables posted after a
 * short delay finish the refresh.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.wellebex.winner.tools.StringUtils;

final class OtcPullRefreshListener implements OnRefreshListener2<ListView> {
	final OTCBaseTabPage	page;

	OtcPullRefreshListener(OTCBaseTabPage otcBaseTabPage) {
		this.page = otcBaseTabPage;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 下拉
		System.out.println("下拉");
		synchronized (page.dataLock) {
			// When pages are on the stack, the popped query becomes current, and its last row's
			// position_str is stored as queryType; the toast shows the stack size plus one, so
			// popping from a stack of 3 leaves 2 and shows page 3.
			if (page.historyStack.size() > 0) {
				page.currentQuery = page.historyStack.pop();
				page.currentQuery.setRowIndex(page.currentQuery.getRowCount() - 1);
				page.queryType = page.currentQuery.getString("position_str");
				StringUtils.showToast("第" + (page.historyStack.size() + 1) + "页");
			} else {
				StringUtils.showToast("已经第一页");
				// On the first page, only the no-previous-page runnable is posted, and the method
				// returns.
				refreshView.postDelayed(new NoPreviousPageRunnable(this, refreshView), 100);
				return;
			}
		}
		// Posted outside the lock, 100 ms later.
		refreshView.postDelayed(new PreviousPageRunnable(this, refreshView), 100);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		System.out.println("上拉");
		synchronized (page.dataLock) {
			if (page.currentQuery != null) {
				page.currentQuery.setRowIndex(page.currentQuery.getRowCount() - 1);
				page.loadData();
				// position_str is read after loadData is called, from the same last row.
				page.queryType = page.currentQuery.getString("position_str");
			}
			// hasMore is checked after loadData is called; when it is false, a toast and the
			// last-page runnable, posted after 500 ms, end the refresh.
			if (!page.hasMore) {
				StringUtils.showToast("当前最后一页");
				refreshView.postDelayed(new LastPageRunnable(this, refreshView), 500);
				return;
			}
		}
	}
}
