/*
 * Writes the date picked in a date picker into the activity's current date field as year, month
 * and day digits with no separators.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class TradeDateSetListener implements DatePickerDialog.OnDateSetListener {
	TradeDateSetListener(final TradeWithDateActivity tradewithdateactivity) {
		activity = tradewithdateactivity;
	}

	@Override
	public final void onDateSet(DatePicker datepicker, int i, int j, int k) {
		String date = String.valueOf(i);
		// The picker's month is zero-based, so it gets one added; padding then makes month index 0
		// read "01" and day 5 read "05".
		int m = j + 1;
		if (m < 10)
			date = date + "0";
		date = date + m;
		if (k < 10)
			date = date + "0";
		date = date + k;
		activity.dateEditText.setText(date);
	}

	final TradeWithDateActivity activity;
}
