package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.content.DialogInterface;

/**
 * "取消本基金定投" of the cancel confirmation: sends the 7434 cancel for the plan on screen.
 */
final class CancelConfirmListener implements DialogInterface.OnClickListener {
    final FundFixedInvestDetailActivity activity;

    CancelConfirmListener(FundFixedInvestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.cancel();
    }
}
