package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * Date picker of the K-line chart, opened on the selected bar's day; the chosen day is handed to
 * the listener, which shows that day's intraday trend.
 */
final class KlineDatePickerDialog extends DatePickerDialog {
	final KlineViewMain mainView;

	KlineDatePickerDialog(KlineViewMain mainView, Context context, OnDateSetListener listener,
			int year, int monthOfYear, int dayOfMonth) {
		super(context, listener, year, monthOfYear, dayOfMonth);
		this.mainView = mainView;
		setTitle("选择日期");
	}
}
