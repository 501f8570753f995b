/*
 * Appends one entry to the saved account history when run. It joins the account input text, the
 * activity's current trade type code and the selected option's label with commas, then passes the
 * result and the simple-mode flag to TradeHelper.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.TradeHelper;

final class AccountQueryRunnable implements Runnable {
    final HTLoginActivity activity;
    final DatabaseStore queryHelper;
    final boolean simpleMode;

    AccountQueryRunnable(HTLoginActivity act, DatabaseStore databaseStore, boolean z) {
        this.activity = act;
        this.queryHelper = databaseStore;
        this.simpleMode = z;
    }

    @Override
    public final void run() {
        TradeHelper.updateAccountHistory(this.queryHelper, this.activity.accountInput.getText().toString() + "," + this.activity.tradeType.getTypeCode() + "," + this.activity.accountOptions.get(this.activity.accountPicker.getSelectedIndex()).label, this.simpleMode);
    }
}
