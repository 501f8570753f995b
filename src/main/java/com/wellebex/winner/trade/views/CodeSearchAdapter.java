/*
 * List adapter that shows the layout's search results as code and name rows. It reads the layout's
 * shared results list on every call, so it reflects whatever the layout stored last.
 */
package com.wellebex.winner.trade.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.trades.R;

final class CodeSearchAdapter extends BaseAdapter {
	final HsTradeCodeSearchLayout layout;

	CodeSearchAdapter(HsTradeCodeSearchLayout layout) {
		this.layout = layout;
	}

	@Override
	public final int getCount() {
		// A null results list is treated as empty.
		if (layout.results == null) {
			return 0;
		}
		return layout.results.size();
	}

	@Override
	public final Object getItem(int i) {
		// Returns the position itself rather than the StockInfo; the item click listener reads
		// layout.results directly.
		return i;
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewGroup) {
		// Rows are recycled, and a new row is inflated only when the list offers none to reuse.
		if (null == view) {
			view = View.inflate(layout.context, R.layout.hs_trade_code_search_item, null);
		}
		TextView textView1 = (TextView) view.findViewById(R.id.code_tv);
		TextView textView2 = (TextView) view.findViewById(R.id.name_tv);
		textView1.setText(layout.results.get(i).getCode());
		textView2.setText(layout.results.get(i).getName());

		return view;
	}
}
