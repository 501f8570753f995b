/*
 * Turns a date picked in a DatePickerDialog into a yyyyMMdd integer and forwards it to the
 * KlineSettingsView's change handler as message 9995 with arg1 2. The picker's month is
 * zero-based, so month index 11 with day 5 becomes year*10000 + 1205.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.DatePickerDialog;
import android.os.Message;
import android.widget.DatePicker;

 final class DateSetListener implements DatePickerDialog.OnDateSetListener {

	final KlineSettingsView owner;

	DateSetListener(KlineSettingsView klineSettingsView) {
		owner = klineSettingsView;
	}

	@Override
	public final void onDateSet(DatePicker datePicker, int year,
			int monthOfYear, int dayOfMonth) {
		// encoded as yyyyMMdd
		int date = year * 10000 + (monthOfYear + 1) * 100 + dayOfMonth;
		// If no change handler has been set, the picked date is dropped.
		if (owner.changeHandler != null) {
			Message msg = new Message();
			msg.what = 9995;
			msg.arg1 = 2;
			msg.arg2 = date;
			owner.changeHandler.sendMessage(msg);
		}
	}
}
