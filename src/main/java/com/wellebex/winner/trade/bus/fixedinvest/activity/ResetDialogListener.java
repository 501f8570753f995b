package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.content.DialogInterface;

final class ResetDialogListener implements DialogInterface.OnClickListener {
    final FundFixedUnInvestSettingActivity activity;

    ResetDialogListener(final FundFixedUnInvestSettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // The dialog is dismissed before submit runs, so it closes whatever that call does.
        dialogInterface.dismiss();
        FundFixedUnInvestSettingActivity.submit(this.activity);
    }
}
