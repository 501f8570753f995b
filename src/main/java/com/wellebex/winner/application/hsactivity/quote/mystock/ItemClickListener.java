package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped article in the content popup; day headers are not articles and do nothing.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {

	final MyStockInformationView view;

	ItemClickListener(MyStockInformationView view) {
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View item, int position, long id) {
		if (!(item instanceof MyStockInfoItemView) || view.itemAdapter == null) {
			return;
		}
		int index = view.itemAdapter.getDataIndex(position);
		if (index < 0) {
			return;
		}
		view.pageIndex = index;
		MyStockInformationView.showInfoContent(view, view.urls, view.sendTimes, view.titles,
				view.columnCount, view.pageIndex, view.sources, view.contents);
	}
}
