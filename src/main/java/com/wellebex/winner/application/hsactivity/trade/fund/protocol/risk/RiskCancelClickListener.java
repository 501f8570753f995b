/*
 * Cancel button of the risk-alert dialog built in RiskDialogCallback. It only dismisses that
 * dialog, so no confirmation is recorded and FundRiskTipsActivity does not open.
 */
package com.wellebex.winner.application.hsactivity.trade.fund.protocol.risk;

import android.app.AlertDialog;
import android.view.View;

final class RiskCancelClickListener implements View.OnClickListener {
    RiskCancelClickListener(FundRiskDisclosure disclosure, AlertDialog dialog) {
        this.disclosure = disclosure;
        this.dialog = dialog;
    }

    private FundRiskDisclosure disclosure;
    private AlertDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
