package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;

/**
 * Financing end date field: opens the date picker, and the picked date is written back to the field.
 */
final class RzEndDateListener implements View.OnClickListener {
	final ConventionRzActivity activity;

	RzEndDateListener(ConventionRzActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showDatePicker(EntrustField.end_date);
	}
}
