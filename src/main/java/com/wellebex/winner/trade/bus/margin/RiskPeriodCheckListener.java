/*
 * Switches the risk analysis period when a button becomes checked: recent_year requests data with
 * "1" and now requests it with "2", each after the activity clears its old values. Unchecking, or
 * any other button id, does nothing.
 */
package com.wellebex.winner.trade.bus.margin;

import android.widget.CompoundButton;

import com.wellebex.winner.trades.R;

final class RiskPeriodCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MarginRiskAnalysisActivity activity;

    RiskPeriodCheckListener(MarginRiskAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean checked) {
        if (checked) {
            int id = btn.getId();
            if (id == R.id.recent_year) {
                activity.clearValues();
                activity.requestRiskData("1");
            } else if (id == R.id.now) {
                activity.clearValues();
                activity.requestRiskData("2");
            }
        }
    }
}
