/*
 * Handles a date chosen in a DatePickerDialog by jumping the K-line chart to that trading day, or
 * by showing a toast explaining why no bar can be shown for it.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.wellebex.winner.tools.StringUtils;

final class KlineDatePickListener implements DatePickerDialog.OnDateSetListener {
    final KlineViewMain mainView;

    KlineDatePickListener(KlineViewMain mainView) {
        this.mainView = mainView;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        // DatePicker months are zero-based, so the date is packed as yyyymmdd with month + 1;
        // month index 2, day 5 of year Y becomes Y * 10000 + 305.
        int date = year * 10000 + (month + 1) * 100 + day;
        int index = this.mainView.klineView.findIndexByDate(date);
        if(index >= 0) {
            this.mainView.klineView.showHistoryTrend(index);
        } else {
            String message;
            // Results -1, -2 and -3 from findIndexByDate each get their own toast; any other
            // negative result returns without showing anything.
            if(index == -1) {
                message = "您选择的时间不在当前历史K线";
            } else if(index == -2) {
                message = "您选择的时间超过当前历史K线";
            } else if(index == -3) {
                message = "您选择的时间为休假日";
            } else {
                return;
            }
            StringUtils.showToast(message);
        }

    }
}
