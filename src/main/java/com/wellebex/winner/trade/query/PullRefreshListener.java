/*
 * Drives paging by pull gestures over a TradeQueryController's shared state, under its lock.
 * Pulling up pushes the shown page onto pageStack and asks loadCallback for the next one. Pulling
 * down pops the last stacked page and shows it again. In both cases the cursor positionStr is read
 * from the last row of the page in hand.
 */
package com.wellebex.winner.trade.query;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

final class PullRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {

	final TradeQueryController page;

	PullRefreshListener(TradeQueryController page) {
		this.page = page;
	}

	@Override
	public final void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		System.out.println("下拉");
		synchronized (this.page.lock) {
			// An empty stack means the first page is showing, so the spinner is stopped after 100
			// ms.
			if (this.page.pageStack.size() <= 0) {
				StringUtils.showToast("已经第一页");
				refreshView.postDelayed(new RefreshCompleteRunnable(this,
						refreshView), 100L);
				return;
			}
			this.page.currentResponse = this.page.pageStack.pop();
			this.page.currentResponse.setRowIndex(this.page.currentResponse
					.getRowCount() - 1);
			this.page.positionStr = this.page.currentResponse
					.getString("position_str");

			TitleListAdapter adapter = new TitleListAdapter(
					WinnerApplication.getInstance().getContext());
			adapter.setItems(this.page
					.parseRecords(this.page.currentResponse));
			adapter.setColumns(this.page.getHeaderInfo());
			this.page.listView.setAdapter(adapter);

			// Pages count from one: with one page left on the stack after popping, the toast reads
			// page 2.
			StringUtils.showToast("第" + (this.page.pageStack.size() + 1) + "页");
		}

		refreshView.postDelayed(new PullDownCompleteRunnable(this, refreshView),
				100L);
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		System.out.println("上拉");
		synchronized (this.page.lock) {
			// Nothing has been loaded yet, so there is no page to push.
			if (this.page.currentResponse == null) {
				return;
			}
			this.page.pageStack.push(this.page.currentResponse);

			this.page.currentResponse.setRowIndex(this.page.currentResponse
					.getRowCount() - 1);
			this.page.positionStr = this.page.currentResponse
					.getString("position_str");
			// hasMore comes from the last handleResponse; without it no request is made and the
			// spinner is stopped after 500 ms.
			if (!this.page.hasMore) {
				StringUtils.showToast("当前最后一页");
				refreshView.postDelayed(new PullUpCompleteRunnable(this,
						refreshView), 500L);
				return;
			}

			this.page.loadCallback.loadNextPage();
		}
	}
}
