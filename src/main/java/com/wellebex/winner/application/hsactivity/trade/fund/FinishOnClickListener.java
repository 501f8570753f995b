/*
 * Dialog button listener that finishes the activity reached through the OpenAccountSuccessTask's
 * handler, whichever button is pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    final OpenAccountSuccessTask holder;

    FinishOnClickListener(OpenAccountSuccessTask holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.holder.handler.activity.finish();
    }
}
