/*
 * Dialog button listener that logs out the current connection and then navigates to a page chosen
 * by account type. The default is the same page id that the activity listener uses for login.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.tools.ActivityJumper;

final class TradeActivityDialogListener implements DialogInterface.OnClickListener {
    final TradeAbstractActivity activity;

    TradeActivityDialogListener(TradeAbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AccountInfo account;
        String str = "1-21-1";
        WinnerApplication2.getInstance().getConnectionManager().logout();
        // The account is read after logout. If it is still non-null, a professional, category
        // three or category two account, checked in that order, picks its own page id; otherwise
        // the default stays.
        account = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
        if (account != null) {
            if (account.isProfessional()) {
                str = "1-21-4";
            } else if (account.isCategoryThree()) {
                str = "1-21-9";
            } else if (account.isCategoryTwo()) {
                str = "2-6";
            }
        }
        ActivityJumper.navigate(activity, str);
    }
}
