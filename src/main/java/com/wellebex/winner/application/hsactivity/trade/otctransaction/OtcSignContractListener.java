package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

/**
 * "前往签署合同" of the no-contract warning: shows the e-contract list to read and agree to.
 */
final class OtcSignContractListener implements DialogInterface.OnClickListener {
    final OtcAccountHandler handler;

    OtcSignContractListener(OtcAccountHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        RiskDisclosureHelper.showContractDialog(handler.host);
    }
}
