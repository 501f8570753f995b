/*
 * Updates the saved account history with a comma-joined key made from the typed account, the
 * current trade type's numeric type and the selected account-type item, passing the remember flag
 * through to TradeHelper.updateAccountHistory.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.TradeHelper;

final class LoginRequestRunnable implements Runnable {
    final LoginActivity activity;
    final DatabaseStore callback;
    final boolean remember;

    LoginRequestRunnable(LoginActivity activity, DatabaseStore callback, boolean remember) {
        this.activity = activity;
        this.callback = callback;
        this.remember = remember;
    }

    @Override
    public final void run() {
        int clientType = this.activity.currentTradeType.getType();
        // For example, account "1001", type 1 and a selected item printing as "A" give the key
        // "1001,1,A". The item's toString() supplies the last part.
        String key = new StringBuilder(this.activity.accountEdit.getText().toString()).append(",").append(clientType).append(",").append(this.activity.accountTypeSpinner.getAdapter().getItem(this.activity.accountTypeSpinner.getSelectedItemPosition())).toString();
        TradeHelper.updateAccountHistory(this.callback, key, this.remember);
    }
}
