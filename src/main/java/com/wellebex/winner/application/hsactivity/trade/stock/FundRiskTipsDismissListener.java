/*
 * Dialog button listener that only dismisses the dialog it was clicked in; nothing on the risk
 * tips activity is changed.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class FundRiskTipsDismissListener implements DialogInterface.OnClickListener {
    final FundRiskTipsActivity activity;

    FundRiskTipsDismissListener(FundRiskTipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
