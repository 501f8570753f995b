/*
 * Opens a date picker for the end date when the end-date field is tapped while enabled, seeding
 * the picker from the field's text or from today. The picked value comes back through
 * EndDateSetListener, and EndDateDismissListener re-enables the field. The field therefore stays
 * disabled while a dialog is open, so a second tap does nothing.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class EndDateClickListener implements View.OnClickListener {
    final FundFixedInvestEntrustView view;

    EndDateClickListener(FundFixedInvestEntrustView entrustView) {
        view = entrustView;
    }

    public final void onClick(View clicked) {
        if (view.endDateEdit.isEnabled()) {
            int year = 0;
            int month = 0;
            int day = 0;

            if (this.view.endDateEdit != null) {
                String str = view.endDateEdit.getText().toString();
                // Only a ten-character text is parsed: year from characters 0 to 3, month from 5
                // to 6, and day from 8 onward. A month field of "06" becomes 5, because Calendar
                // and DatePickerDialog count months from zero.
                if (str.length() == 10) {
                    try {
                        int parsedYear = Integer.parseInt(str.substring(0, 4));
                        month = -1 + Integer.parseInt(str.substring(5, 7));
                        day = Integer.parseInt(str.substring(8));
                        // year is assigned last, so a parse failure in any field leaves year at 0
                        // and the fallback to today below runs.
                        year = parsedYear;
                    } catch (Exception ignored) {
                        // fall back to today's date below
                    }
                }
            }

            // Zero stands for "not parsed": any other text length or any parse error ends up here.
            if (year == 0) {
                Calendar cal = Calendar.getInstance();
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH);
                day = cal.get(Calendar.DAY_OF_MONTH);
            }
            DatePickerDialog dialog = new DatePickerDialog(this.view.getContext(), new EndDateSetListener(this.view), year, month, day);
            // The dialog itself serves as the click listener for its positive button, which is
            // labelled "确定" (OK).
            dialog.setButton("确定", dialog);
            dialog.setOnDismissListener(new EndDateDismissListener(this.view));
            dialog.show();
            // The field is disabled only after show(); the dismiss listener set above turns it
            // back on.
            view.endDateEdit.setEnabled(false);
        }
    }
}
