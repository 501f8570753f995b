/*
 * Date picker dialog with no date-set listener and a fixed initial date that, on each button
 * press, clears focus from the dialog's window before the standard click handling runs.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

final class ClearFocusDatePickerDialog extends DatePickerDialog
{
	ClearFocusDatePickerDialog(AbstractActivity activity, Context context) {
		super(context, null, 2010, 0, 1);
		this.activity = activity;
	}

	final AbstractActivity activity;

	public final void onClick(DialogInterface dialogInterface, int i)
	{
		// Only a DatePickerDialog has a window to clear here; other dialog interfaces go straight
		// to the default handling.
		if (dialogInterface instanceof DatePickerDialog) {
			((DatePickerDialog)dialogInterface).getWindow().getDecorView().clearFocus();
		}
		super.onClick(dialogInterface, i);
	}
}
