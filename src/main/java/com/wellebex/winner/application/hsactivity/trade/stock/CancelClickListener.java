/*
 * Answers the cancel button of the password-change confirmation by only dismissing the dialog, so
 * no change request is sent.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener
{
    CancelClickListener(PasswordSubmitListener var1)
    {
        this.parent = var1;
    }

    public final void onClick(DialogInterface var1, int var2)
    {
        var1.dismiss();
    }

    private final PasswordSubmitListener parent;
}
