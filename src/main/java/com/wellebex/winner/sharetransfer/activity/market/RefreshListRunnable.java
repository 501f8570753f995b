/*
 * When run, rebinds the fragment's title list. The adapter gets the stored items and the query
 * service's current header columns, is reattached to tradeTitleList, and its titles are bound
 * before the list height is adjusted.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import android.widget.LinearLayout;

import com.wellebex.winner.tools.StringUtils;

import java.util.List;

final class RefreshListRunnable implements Runnable {

	final MarketEntrustFragment activity;

	final List items;

	RefreshListRunnable(MarketEntrustFragment activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final void run() {
		this.activity.titleListAdapter.setItems(this.items);
		this.activity.titleListAdapter.setColumns(activity.queryService.getHeaderInfo());
		this.activity.tradeTitleList.setAdapter(this.activity.titleListAdapter);
		this.activity.tradeTitleList.bindTitles(this.activity.titleListAdapter);
		// A non-empty list gets a measured height from setListViewHeight; a null or empty list
		// falls back to match-parent width with wrap-content height.
		if ((this.items != null) && (this.items.size() > 0))
			StringUtils.setListViewHeight(this.activity.tradeTitleList.getListView());
		else
			this.activity.tradeTitleList.getListView().setLayoutParams(
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}
}
