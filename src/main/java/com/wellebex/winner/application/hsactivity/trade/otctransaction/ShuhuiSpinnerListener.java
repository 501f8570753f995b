package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.view.View;

/**
 * The close icon of the warning dialog: only closes it.
 */
final class ShuhuiSpinnerListener implements View.OnClickListener {
    final RiskDisclosureHelper helper;

    ShuhuiSpinnerListener(RiskDisclosureHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        if (RiskDisclosureHelper.warningDialog != null) {
            RiskDisclosureHelper.warningDialog.dismiss();
        }
    }
}
