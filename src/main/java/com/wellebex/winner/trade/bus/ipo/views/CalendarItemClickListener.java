/*
 * Opens the stock detail screen for a tapped row of a TodayCalendarListView, passing that row's
 * record from the list's dataArray as the "detail" extra together with a fixed "true" string flag;
 * sub-item clicks do nothing.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.content.Intent;

import com.wellebex.winner.trade.bus.ipo.activity.IPOStockDetailActivity;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;

final class CalendarItemClickListener implements ListItemClickListener {
	final TodayCalendarListView listView;
	CalendarItemClickListener(TodayCalendarListView view) {
		super();
		listView = view;
	}

	@Override
	public final void onItemClick(int absoluteRow) {
		Intent intent = new Intent(this.listView.getContext(), IPOStockDetailActivity.class);
		intent.putExtra("is_purcahse", "true");
		try {
			// The record lookup sits inside the try along with the launch, so an exception from
			// either is printed and the tap has no other effect.
			intent.putExtra("detail", listView.dataArray.getRecord(absoluteRow));
			this.listView.getContext().startActivity(intent);
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	@Override
	public final void onSubItemClick(int lastIndex, int newIndex) {
	}

}
