package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.winner.application.hsactivity.base.adapter.StockTableAdapter;

final class BlockDetailItemClickListener implements AdapterView.OnItemClickListener {

	final StockBlockDetailActivity activity;

	BlockDetailItemClickListener(StockBlockDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {

		// Only rows whose adapter item is a ResponseMessage are selected. A click on any other row is
		// ignored.
		StockTableAdapter adapter = activity.blockList.getDataAdapter();

		Object entry = adapter.getItem(position);
		if (entry instanceof ResponseMessage) {

			adapter.getItem(position);

			activity.blockList.openStockAt(id);
		}
	}

}
