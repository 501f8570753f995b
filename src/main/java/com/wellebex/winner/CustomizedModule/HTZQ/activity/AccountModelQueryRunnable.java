/*
 * Appends one entry to the saved account history when run. The entry joins three values with
 * commas: the typed account, the client category code of the given account model, and the label of
 * the selected account option. It goes to TradeHelper.updateAccountHistory with the simple-mode
 * flag.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.TradeHelper;

final class AccountModelQueryRunnable implements Runnable {
    final HTLoginActivity activity;
    final AccountInfo model;
    final DatabaseStore queryHelper;
    final boolean simpleMode;

    AccountModelQueryRunnable(HTLoginActivity act, AccountInfo accountInfo, DatabaseStore databaseStore, boolean z) {
        this.activity = act;
        this.model = accountInfo;
        this.queryHelper = databaseStore;
        this.simpleMode = z;
    }

    @Override
    public final void run() {
        // The picker index is read when run executes, not when the runnable is built.
        TradeHelper.updateAccountHistory(this.queryHelper, this.activity.accountInput.getText().toString() + "," + this.model.getClientCategory().getTypeCode() + "," + this.activity.accountOptions.get(this.activity.accountPicker.getSelectedIndex()).label, this.simpleMode);
    }
}
