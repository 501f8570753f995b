/*
 * Forwards a tapped result row to the layout. It looks up the StockInfo by position in the same
 * results list the adapter draws from.
 */
package com.wellebex.winner.trade.views;

import android.view.View;
import android.widget.AdapterView;


final class CodeSearchItemClickListener implements AdapterView.OnItemClickListener {

	final HsTradeCodeSearchLayout layout;

	CodeSearchItemClickListener(HsTradeCodeSearchLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		layout.onItemSelected(layout.results.get(i));
	}
}
