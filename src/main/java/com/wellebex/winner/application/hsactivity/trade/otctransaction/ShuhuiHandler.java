package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

/**
 * The warning dialog was closed (by its button, its icon or a touch outside): the confirm button,
 * turned off while the warning was up, is turned on again.
 */
final class ShuhuiHandler implements DialogInterface.OnDismissListener {
    final RiskDisclosureHelper helper;

    ShuhuiHandler(RiskDisclosureHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        helper.postConfirmState(true);
    }
}
