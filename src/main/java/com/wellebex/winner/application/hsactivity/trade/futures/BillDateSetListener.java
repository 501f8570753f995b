/*
 * Turns a date chosen in the picker into a compact digit string stored in
 * BillActivity.selectedDate. It then shows that string, or its year-and-month prefix when the
 * month checkbox is checked, in the summary field, and keeps the full string as the date field's
 * tag.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class BillDateSetListener implements DatePickerDialog.OnDateSetListener {
	final BillActivity activity;

	BillDateSetListener(BillActivity activity) {
		this.activity = activity;
	}

	public final void onDateSet(DatePicker datepicker, int i, int j, int k) {
		// The string is built as year digits, then a zero-padded month, then a zero-padded day, so
		// each part after the year is always two digits.
		activity.selectedDate = String.valueOf(i);
		// The picker's month j is zero-based, so j + 1 is used; for example j = 2 gives "03".
		if (j + 1 < 10) {
			activity.selectedDate += "0";
		}
		activity.selectedDate += String.valueOf(j + 1);
		// The day k is one-based and gets a leading zero below 10; for example 5 becomes "05".
		if (k < 10) {
			activity.selectedDate += "0";
		}
		activity.selectedDate += String.valueOf(k);
		if (activity.monthCheckBox.isChecked()) {
			activity.summaryField.setText(activity.selectedDate.substring(0, 6));
		} else {
			activity.summaryField.setText(activity.selectedDate);
		}
		// The tag keeps the full string even when the summary shows only six characters.
		activity.dateField.setTag(activity.selectedDate);
	}
}
