package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;

/**
 * Lending start date field: opens the date picker, and the picked date is written back to the field.
 */
final class RqStartDateListener implements View.OnClickListener {
	final ConventionRqActivity activity;

	RqStartDateListener(ConventionRqActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showDatePicker(EntrustField.start_date);
	}
}
