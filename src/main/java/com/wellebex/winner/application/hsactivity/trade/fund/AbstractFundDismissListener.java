/*
 * Dialog button listener that hands control back to AbstractFundActivity by calling onRiskDone,
 * whichever button was pressed, since which is never checked.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class AbstractFundDismissListener implements DialogInterface.OnClickListener {
    final AbstractFundActivity activity;

    AbstractFundDismissListener(AbstractFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.onRiskDone();
    }
}
