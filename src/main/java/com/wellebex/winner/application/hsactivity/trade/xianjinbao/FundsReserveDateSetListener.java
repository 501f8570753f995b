package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 日期选择结果: writes the picked date (保留期限) into the field the picker was opened from
 * (dateEditText), as the eight digits yyyyMMdd that the screen's dateFormat uses.
 */
final class FundsReserveDateSetListener implements DatePickerDialog.OnDateSetListener {
	final FundsReservePositionSetActivity activity;

	FundsReserveDateSetListener(FundsReservePositionSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero-based, so 1 is added; month and day below 10 get a leading zero.
		StringBuilder date = new StringBuilder().append(year);
		int month = monthOfYear + 1;
		if (month < 10) {
			date.append('0');
		}
		date.append(month);
		if (dayOfMonth < 10) {
			date.append('0');
		}
		date.append(dayOfMonth);
		if (activity.dateEditText != null) {
			activity.dateEditText.setText(date.toString());
		}
	}
}
