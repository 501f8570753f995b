/*
 * Presents StockDetailActivity's cachedResponse as a list of stock rows. The response acts as a
 * cursor: getItem and getView first select a row and then read from it, so each call moves the
 * shared position. Each row is built from QuoteCellBuilder cells for fieldIds. Name, code and
 * price always come from cells 0 to 2. The last column comes from cell 3 for simple product types,
 * and otherwise from a cell chosen by the selected tab.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.CellSpec;
import com.wellebex.winner.tools.QuoteCellBuilder;
import com.wellebex.winner.tools.StringUtils;

final class StockListAdapter extends BaseAdapter {

	StockListAdapter(StockDetailActivity stockdetailactivity) {
		activity = stockdetailactivity;
		// Seven ids; getView reads cells 0 to 6 from the array built with them.
		fieldIds = (new byte[] { 0, 1, 2, 4, 7, 12, 13 });
	}

	@Override
	public final int getCount() {
		// With no response yet, the list is empty, and no other method is called for a row.
		return (activity.cachedResponse != null) ? activity.cachedResponse.getCount()
				: 0;
	}

	@Override
	public final Object getItem(int i) {
		// The row must be selected before getKey is read, because getKey reads the current row.
		activity.cachedResponse.select(i);
		return activity.cachedResponse.getKey();
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		StockItemHolder stockitemholder;
		// A new view is inflated only when none is recycled; a recycled view brings its holder
		// back through its tag.
		if (view == null) {
			stockitemholder = new StockItemHolder(activity);
			view = LinearLayout.inflate(activity, R.layout.quote_main_stock_item,
					null);
			stockitemholder.nameText = (TextView) view
					.findViewById(R.id.stock_name);
			stockitemholder.codeText = (TextView) view
					.findViewById(R.id.stock_code);
			stockitemholder.priceText = (TextView) view
					.findViewById(R.id.stock_new_price);
			stockitemholder.percentText = (TextView) view
					.findViewById(R.id.stock_percent);
			view.setTag(stockitemholder);
		} else {
			stockitemholder = (StockItemHolder) view
					.getTag();
		}
		// Selecting the row first is required because the cell builder reads whatever row is
		// current.
		activity.cachedResponse.select(i);
		CellSpec cells[] = QuoteCellBuilder
				.buildRowCells(activity.cachedResponse, fieldIds);
		stockitemholder.nameText.setText(cells[0].getText());
		stockitemholder.codeText.setText(cells[1].getText());
		stockitemholder.priceText.setText(cells[2].getText());
		stockitemholder.priceText.setTextColor(cells[2].getColor());
		// Simple product types always show cell 3, whatever tab is selected.
		if (StringUtils.isSimpleType(activity.stock.getProductType())) {
			stockitemholder.percentText.setText(cells[3].getText());
			stockitemholder.percentText.setTextColor(cells[3].getColor());
			stockitemholder.percentText.setTag("");
			return view;
		}

		// Tabs 1 and 2 show cell 3, tab 3 shows cell 4, tab 4 shows cell 5 and tab 5 shows cell 6.
		// Any other index leaves the percent text as the recycled view had it.
		switch (activity.tabView.getSelectedIndex()) {
		case 1: // '\001'
		case 2: // '\002'
			stockitemholder.percentText.setText(cells[3].getText());
			stockitemholder.percentText.setTextColor(cells[3].getColor());
			stockitemholder.percentText.setTag("");
			break;

		case 3: // '\003'
			stockitemholder.percentText.setText(cells[4].getText());
			stockitemholder.percentText.setTextColor(cells[4].getColor());
			break;

		case 4: // '\004'
			stockitemholder.percentText.setText(cells[5].getText());
			stockitemholder.percentText.setTextColor(cells[5].getColor());
			break;

		case 5: // '\005'
			stockitemholder.percentText.setText(cells[6].getText());
			stockitemholder.percentText.setTextColor(cells[6].getColor());
			return view;
		}
		return view;
	}

	private byte fieldIds[];
	final StockDetailActivity activity;
}
