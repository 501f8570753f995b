/*
 * Handles taps on the DDE list's function bar by the tapped TextView's label. The more label opens
 * a menu just below the item and returns false. The self-stock label loads the user's own stocks
 * and requests data again. Any other label clears the quote list and switches to that sub-market.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.callback.FunctionBarFilter;

final class DdxItemClickListener implements FunctionBarFilter {
	final QuoteDDEListActivity activity;
	
	DdxItemClickListener(QuoteDDEListActivity quoteddelistactivity) {
		super();
		activity = quoteddelistactivity;
	}

	@Override
	public final boolean accept(View view) {
		String s = ((TextView) view).getText().toString();
		if (s.equals(activity.moreLabel)) {
			Rect rect = new Rect();
			view.getGlobalVisibleRect(rect);
			activity.setMoreMenuOffset(3 + rect.bottom);
			activity.showMoreMenuDialog();
			return false;
		}
		if (s.equals("自选股")) {
			activity.loadSelfStocks();
			QuoteDDEListActivity.onSelfStocksSelected(activity);
			activity.title = "自选股";
			activity.setCustomeTitle(activity.buildTitle());
			activity.requestData();
			return true;
		}
		if (activity.quoteList != null)
			activity.quoteList.clear();
		// The label must be a key of subMarketNames whose value Short.decode accepts, such as a
		// decimal or 0x hex string.
		activity.switchMarket(Short
				.decode(activity.subMarketNames.get(s))
				.shortValue(), s);
		return true;
	}
}
