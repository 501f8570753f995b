package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class BankPostBalanceDialogClickListener implements DialogInterface.OnClickListener {
    final BankPostBalanceActivity activity;

    BankPostBalanceDialogClickListener(final BankPostBalanceActivity pBankPostBalanceActivity) {
        this.activity = pBankPostBalanceActivity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // performClick runs the submit listener's onClick at once, so the query is checked and
        // sent before disableRetry runs.
        this.activity.submitButton.performClick();
        BankPostBalanceActivity.disableRetry(this.activity);
    }
}
