package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Date picked for the OTC hope date: kept in the view's calendar and shown as yyyyMMdd.
 */
final class HopeDateSetListener implements DatePickerDialog.OnDateSetListener {
	final FundOTCSubEntrustView owner;

	HopeDateSetListener(FundOTCSubEntrustView view) {
		this.owner = view;
	}

	@Override
	public final void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
		owner.calendar.set(Calendar.YEAR, year);
		owner.calendar.set(Calendar.MONTH, monthOfYear);
		owner.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		FundOTCSubEntrustView.updateHopeDate(owner);
	}
}
