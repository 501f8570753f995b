/*
 * Does the same account-history update as LoginRequestRunnable, except that the numeric client
 * type comes from the given account's client category instead of the activity's current trade
 * type.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.TradeHelper;

final class LoginRequestWithModelRunnable implements Runnable {
    final LoginActivity activity;
    final AccountInfo account;
    final DatabaseStore callback;
    final boolean remember;

    LoginRequestWithModelRunnable(LoginActivity activity, AccountInfo account, DatabaseStore callback, boolean remember) {
        this.activity = activity;
        this.account = account;
        this.callback = callback;
        this.remember = remember;
    }

    @Override
    public final void run() {
        // The type comes from the account, so the key can name a category other than the one
        // selected on screen. A null client category would throw a NullPointerException here.
        int clientType = this.account.getClientCategory().getType();
        // The key has the form account,type,item. For example, "1001", 2 and "A" give "1001,2,A".
        String key = new StringBuilder(this.activity.accountEdit.getText().toString()).append(",").append(clientType).append(",").append(this.activity.accountTypeSpinner.getAdapter().getItem(this.activity.accountTypeSpinner.getSelectedItemPosition())).toString();
        TradeHelper.updateAccountHistory(this.callback, key, this.remember);
    }
}
