/*
 * Maps taps on the history-trend dialog's previous and next buttons to shiftDate(-1) and
 * shiftDate(1), which queue a date-shift message on the dialog's handler. Other ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;

final class HistoryTrendClickListener implements android.view.View.OnClickListener {

	final HistoryTrendDialog dialog;

	HistoryTrendClickListener(HistoryTrendDialog historyTrendDialog) {
		dialog = historyTrendDialog;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.histroy_trend_prev:
			dialog.shiftDate(-1);
			break;
		case R.id.histroy_trend_next:
			dialog.shiftDate(1);
			break;
		default:
			break;
		}
	}
}
