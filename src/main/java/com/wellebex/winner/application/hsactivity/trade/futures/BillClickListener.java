/*
 * Handles clicks on BillActivity views. The confirm button prepares a Calendar through the
 * StringUtils time helpers, and any other view opens the activity's date picker.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.view.View;

import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.Calendar;

final class BillClickListener implements android.view.View.OnClickListener {
	final BillActivity activity;

	BillClickListener(BillActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (view.getId() == R.id.confirmzhangdan_btn) {
			Calendar calendar = Calendar.getInstance();
			// clearTime runs before setMaxTime, so the calendar's time fields are first reset and
			// then moved to the end-of-day setting that setMaxTime applies.
			StringUtils.clearTime(calendar);
			StringUtils.setMaxTime(calendar);
		} else {
			// Every view other than the confirm button reaches this branch, so it opens the picker
			// whatever its id.
			activity.showDatePicker();
		}
	}
}
