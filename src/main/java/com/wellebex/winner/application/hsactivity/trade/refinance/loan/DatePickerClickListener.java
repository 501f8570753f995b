package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;

/**
 * Early-return date field: opens the date picker, and the picked date is written back to the field.
 */
final class DatePickerClickListener implements View.OnClickListener {
	final LoanAheadReturnActivity activity;

	DatePickerClickListener(LoanAheadReturnActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showDatePicker(EntrustField.date);
	}
}
