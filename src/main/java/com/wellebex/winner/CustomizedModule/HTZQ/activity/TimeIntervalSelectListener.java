/*
 * Applies a choice from the date-range picker. The chosen option's label is shown in the
 * activity's date range view. For a nonzero seconds value, that value is saved under
 * trade_timeinterval and the idle lock timer is stopped.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.view.View;

import com.wellebex.winner.CustomizedModule.HTZQ.widget.pickerview.OnOptionsSelectListener;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.IdleLockTimer;

final class TimeIntervalSelectListener implements OnOptionsSelectListener {
    final HTLoginActivity activity;

    TimeIntervalSelectListener(HTLoginActivity act) {
        this.activity = act;
    }

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        this.activity.dateRangeView.setText(this.activity.dateRanges.get(options1).label);
        // A zero-second option only changes the shown label; nothing is stored and the timer keeps
        // running.
        if (this.activity.dateRanges.get(options1).seconds != 0) {
            WinnerApplication.getInstance().getPreferences().putString("trade_timeinterval", this.activity.dateRanges.get(options1).seconds + "");
            IdleLockTimer.getInstance().stopTimer();
        }
    }
}
