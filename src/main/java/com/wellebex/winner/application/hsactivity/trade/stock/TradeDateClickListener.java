/*
 * One click handler shared by the search button and the date fields of TradeWithDateActivity: the
 * search button refreshes the list, and any other view is treated as a date field.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;
import android.widget.EditText;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.trades.R;

//弹出datedialog
final class TradeDateClickListener implements android.view.View.OnClickListener {
	TradeDateClickListener(final TradeWithDateActivity tradewithdateactivity) {
		activity = tradewithdateactivity;
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.search_btn) {
			activity.refreshList();
		} else {
			// Storing the clicked field tells TradeDateSetListener where to write the picked date;
			// a view that is not an EditText would fail this cast.
			activity.dateEditText = (EditText) view;
			activity.showDialog(AbstractTradeActivity.DIALOG_DATE);
		}
	}

	final TradeWithDateActivity activity;
}
