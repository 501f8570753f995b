/*
 * Date picker callback that writes the chosen date into the page's pendingDateField as a single
 * eight-digit number.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
        final WinnerTradeEntrustPage page;
        
        DatePickedListener(WinnerTradeEntrustPage page){
        	this.page = page;
        }
        
        /**
         * monthOfYear counts from 0, hence the +1; for example, month index 0 and day 5 add 100 +
         * 5 = 105 to year * 10000.
         */
        @Override
        public final void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
        	// date as yyyyMMdd
        	page.setFieldText(page.pendingDateField, String.valueOf((year * 10000) + ((monthOfYear + 1) * 100) + dayOfMonth));
        }
    }
