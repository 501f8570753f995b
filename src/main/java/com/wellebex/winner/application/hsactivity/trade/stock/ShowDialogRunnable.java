/*
 * Builds and shows a dialog from the held builder when run; each run calls create again, so
 * running it twice shows two dialogs.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;

final class ShowDialogRunnable implements Runnable
{
    ShowDialogRunnable(FundSplitActivity var1, AlertDialog.Builder var2)
    {
        this.activity = var1;
        this.dialogBuilder = var2;
    }

    public final void run()
    {
        this.dialogBuilder.create().show();
    }

    private final FundSplitActivity activity;
    private final AlertDialog.Builder dialogBuilder;
}
