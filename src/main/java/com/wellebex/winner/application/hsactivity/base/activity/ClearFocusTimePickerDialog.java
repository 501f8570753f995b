/*
 * Time picker dialog opening at 9:30 in 24-hour view with a caller-supplied listener; on each
 * button press it clears focus from the dialog's window, then lets TimePickerDialog handle the
 * click and report the chosen time to that listener.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

final class ClearFocusTimePickerDialog extends TimePickerDialog
{
	ClearFocusTimePickerDialog(AbstractActivity activity, Context context, TimePickerDialog.OnTimeSetListener onTimeSetListener) {
		super(context, onTimeSetListener, 9, 30, true);
		this.activity = activity;
	}

	final AbstractActivity activity;

	public final void onClick(DialogInterface dialogInterface, int i)
	{
		// Dialogs of any other type skip the focus step.
		if (dialogInterface instanceof TimePickerDialog) {
			((TimePickerDialog)dialogInterface).getWindow().getDecorView().clearFocus();
		}
		// Default handling runs after focus is cleared, so it sees the picker state left once
		// focus has gone.
		super.onClick(dialogInterface, i);
	}
}
