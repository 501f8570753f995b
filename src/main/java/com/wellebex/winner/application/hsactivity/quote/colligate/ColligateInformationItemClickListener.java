/*
 * Opens the information detail when a list row is tapped, recording the chosen position on the
 * information view first.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockInfoItemView;

final class ColligateInformationItemClickListener implements
		AdapterView.OnItemClickListener {
	final ColligateStockInformationView stockInfoView;

	ColligateInformationItemClickListener(
			final ColligateStockInformationView stockInfoView) {
		this.stockInfoView = stockInfoView;
	}

	public final void onItemClick(final AdapterView<?> adapter,
			final View view, final int index, final long id) {
		// For stock-info rows, the list position is mapped through the adapter's data index, and
		// only for a non-null item. A null item keeps the old selectedPosition but still opens the
		// detail. Title rows use the raw index, and any other view does nothing.
		if (view instanceof MyStockInfoItemView) {
			if (adapter.getAdapter().getItem(index) != null)
					stockInfoView.selectedPosition = stockInfoView.infoAdapter
						.getDataIndex(index);
		} else if (view instanceof ColligateInfoTitleView) {
			stockInfoView.selectedPosition = index;
		} else {
			return;
		}

		// The view's parallel arrays of codes, prices, names and extras are passed together with
		// the sort type and the selected position.
		ColligateStockInformationView
				.showInfoDetail(stockInfoView, stockInfoView.stockCodes,
						stockInfoView.stockPrices, stockInfoView.stockNames,
						stockInfoView.sortType, stockInfoView.selectedPosition,
						stockInfoView.stockExtraA, stockInfoView.stockExtraB);
	}
}
