/*
 * Keeps the bill date field in step with the month checkbox on BillActivity. When the box is
 * checked, the field shows the full selectedDate; when it is unchecked, it shows only the first
 * six characters.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.widget.CompoundButton;

final class BillCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final BillActivity activity;

	BillCheckedChangeListener(BillActivity activity) {
		this.activity = activity;
	}

	public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		if (flag) {
			// The full selectedDate string is shown as is, for example year plus two-digit month
			// plus two-digit day, as built by BillDateSetListener.
			activity.dateField.setText(activity.selectedDate);
			return;
		} else {
			// The first six characters are four year digits plus two month digits. selectedDate
			// must hold at least six characters here, or subSequence throws.
			activity.dateField.setText(activity.selectedDate.subSequence(0, 6));
			return;
		}
	}
}
