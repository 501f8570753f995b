package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.widget.CompoundButton;

/**
 * The "read and understood" box of the risk book: the confirm button is usable only while it is
 * ticked.
 */
final class RiskbookCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OtcRiskbookActivity activity;

    RiskbookCheckedListener(OtcRiskbookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.agreementButton.setEnabled(isChecked);
    }
}
