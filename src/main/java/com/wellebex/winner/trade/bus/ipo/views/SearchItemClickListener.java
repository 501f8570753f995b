/*
 * Opens the stock detail screen for a tapped row of a TodayCalendarSearchListView, passing the
 * row's IpoPurchaseItem from purchaseItems as the "datas" extra with a fixed "true" string flag;
 * sub-item clicks do nothing.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.content.Intent;

import com.wellebex.winner.trade.bus.ipo.activity.IPOStockDetailActivity;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;

final class SearchItemClickListener  implements ListItemClickListener{
	final TodayCalendarSearchListView listView;
	
	SearchItemClickListener(TodayCalendarSearchListView view) {
		super();
		listView = view;
	}

	@Override
	public final void onItemClick(int absoluteRow) {
		Intent intent = new Intent(listView.getContext(), IPOStockDetailActivity.class);
		intent.putExtra("is_purcahse", "true");
		// The lookup and cast run before the try, so an exception from them reaches the caller;
		// only the activity launch is guarded.
		intent.putExtra("datas", (IpoPurchaseItem) this.listView.purchaseItems.get(absoluteRow));
		try {
			listView.getContext().startActivity(intent);
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	@Override
	public final void onSubItemClick(int lastIndex, int newIndex) {
	}
}
