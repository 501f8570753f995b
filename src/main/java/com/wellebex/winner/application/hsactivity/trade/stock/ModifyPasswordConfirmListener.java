/*
 * Sends the password change once the user confirms it, tagging the request with a code taken from
 * the password-type spinner's label; the reply goes to the activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;
import android.widget.TextView;

import com.wellebex.winner.network.TradeRequests;

final class ModifyPasswordConfirmListener implements DialogInterface.OnClickListener
{
    ModifyPasswordConfirmListener(PasswordSubmitListener var1, String var2, String var3, String var4)
    {
        this.parent = var1;
        this.confirmPassword = var2;
        this.oldPassword = var3;
        this.newPassword = var4;
    }

    public final void onClick(DialogInterface var1, int var2)
    {
        // The spinner's selected view must be a TextView, or this cast fails.
        String var3 = ((TextView)this.parent.activity.pwdTypeSpinner.getSelectedView()).getText().toString();
        String var4;

        // Labels map to codes: the communication-password label gives 3, the trading-password
        // label gives 2, and any other label gives 1.
        if (var3.equals("通讯密码"))
        {
            var4 = "3";
        }
        else if (var3.equals("交易密码"))
        {
            var4 = "2";
        }
        else
        {
            var4 = "1";
        }

        this.parent.activity.defaultType = var3;
        this.parent.activity.showProgressDialog();
        TradeRequests.modifyPassword(this.confirmPassword, this.oldPassword, this.newPassword, this.parent.activity.accountMode, var4, this.parent.activity.handler);
    }

    private final String confirmPassword;
    private final String newPassword;
    private final String oldPassword;
    private final PasswordSubmitListener parent;
}
