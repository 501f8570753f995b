/*
 * Date picker dialog for TradeDateSearchView. Before passing a button click to the standard
 * handling, it clears focus inside the dialog window.
 */
package com.wellebex.winner.trade.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

final class TradeDatePickerDialog extends DatePickerDialog {

	final TradeDateSearchView dateView;

	TradeDatePickerDialog(TradeDateSearchView tradeDateSearchView, Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
		dateView = tradeDateSearchView;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int id) {
		// Clearing focus first ends any edit still open in the picker's fields, so the edit is
		// applied before the set-date callback runs.
		if (dialogInterface instanceof DatePickerDialog) {
			DatePickerDialog datePickerDialog = (DatePickerDialog) dialogInterface;
			datePickerDialog.getWindow().getDecorView().clearFocus();
		}
		super.onClick(dialogInterface, id);
	}
}
