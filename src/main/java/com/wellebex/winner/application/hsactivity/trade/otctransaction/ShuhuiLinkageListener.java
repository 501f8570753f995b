package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;
import android.view.View;

/**
 * The button of the warning dialog: hands the dialog to the listener given to showWarningDialog,
 * as a positive-button click.
 */
final class ShuhuiLinkageListener implements View.OnClickListener {
    final RiskDisclosureHelper helper;
    final DialogInterface.OnClickListener listener;

    ShuhuiLinkageListener(RiskDisclosureHelper helper, DialogInterface.OnClickListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(RiskDisclosureHelper.warningDialog, DialogInterface.BUTTON_POSITIVE);
        } else if (RiskDisclosureHelper.warningDialog != null) {
            RiskDisclosureHelper.warningDialog.dismiss();
        }
    }
}
