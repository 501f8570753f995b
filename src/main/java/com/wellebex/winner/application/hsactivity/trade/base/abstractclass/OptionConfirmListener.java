package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;

/**
 * Confirm button of the option dialog: submits the row the dialog was opened for.
 */
final class OptionConfirmListener implements DialogInterface.OnClickListener
{
    final AbstractTradeOptionActivity activity;
    final int position;

    OptionConfirmListener(AbstractTradeOptionActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        activity.submitWithdraw(position);
    }
}
