package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.sdk.comm.biz.packet.quote.QuoteItem;
import com.wellebex.winner.application.hsactivity.base.adapter.StockTableAdapter;

final class StockBlockItemClickListener2 implements AdapterView.OnItemClickListener {

	final StockBlockDetailActivity activity;

	StockBlockItemClickListener2(StockBlockDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {

		// Only rows whose adapter item is a QuoteItem are selected. A click on any other row is
		// ignored.
		StockTableAdapter adapter = activity.table.getTableAdapter();

		Object entry = adapter.getItem(position);
		if (entry instanceof QuoteItem) {

			adapter.getItem(position);

			activity.table.selectItem(id);
		}
	}

}
