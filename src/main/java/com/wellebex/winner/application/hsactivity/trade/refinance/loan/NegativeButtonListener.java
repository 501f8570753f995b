package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.content.DialogInterface;

/**
 * Cancel button of the withdraw confirmation. It takes no action; the button only closes the
 * dialog, so the selected row stays as it was.
 */
final class NegativeButtonListener implements DialogInterface.OnClickListener {

    final LoanWithdrawActivity activity;

    NegativeButtonListener(LoanWithdrawActivity withdrawActivity)
    {
        activity = withdrawActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
