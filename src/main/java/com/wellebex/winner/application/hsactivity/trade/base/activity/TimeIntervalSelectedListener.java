/*
 * Converts the chosen idle-lock interval label into seconds, saves it as a string in preferences
 * under trade_timeinterval, and stops the idle lock timer.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.util.IdleLockTimer;
import com.tendcloud.tenddata.TCAgent;

final class TimeIntervalSelectedListener implements AdapterView.OnItemSelectedListener {
    final LoginActivity activity;

    TimeIntervalSelectedListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
        if ("1".equals(this.activity.talkingDataEnable)) {
            TCAgent.onEvent(arg1.getContext(), "300005");
        }
        // Only a TextView row carries the label. Any other view, or null, is ignored.
        if (arg1 instanceof TextView) {
            String value = ((TextView) arg1).getText().toString();
            int time = 0;
            // The suffix picks the unit. "5分钟" (minutes) gives 300, "2小时" (hours) gives 7200, and
            // "1天" (day) gives 86400. The text left after removing the suffix must be a bare
            // integer, or parseInt throws.
            if (value.contains("分钟")) {
                time = Integer.parseInt(value.replace("分钟", "")) * 60;
            } else if (value.contains("小时")) {
                time = (Integer.parseInt(value.replace("小时", "")) * 60) * 60;
            } else if (value.contains("天")) {
                time = ((Integer.parseInt(value.replace("天", "")) * 24) * 60) * 60;
            }
            // Zero means no known unit matched or the count was zero. In that case nothing is
            // saved and the timer is not stopped.
            if (time != 0) {
                WinnerApplication2.getInstance().getPreferences().setValue("trade_timeinterval", String.valueOf(time));
                IdleLockTimer.getInstance().stopTimer();
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
