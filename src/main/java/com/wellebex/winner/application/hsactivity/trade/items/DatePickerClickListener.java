/*
 * Opens a date picker preset to the owner's calendar date; the picked date goes to the owner's
 * dateSetListener, not to this class.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class DatePickerClickListener implements View.OnClickListener {
    final FundOTCSubEntrustView owner;

    DatePickerClickListener(FundOTCSubEntrustView v) {
        this.owner = v;
    }

    @Override
    public void onClick(View arg0) {
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so no adjustment is made.
        new DatePickerDialog(owner.context, owner.dateSetListener,
                owner.calendar.get(Calendar.YEAR), owner.calendar
                .get(Calendar.MONTH), owner.calendar
                .get(Calendar.DATE)).show();
    }
}
