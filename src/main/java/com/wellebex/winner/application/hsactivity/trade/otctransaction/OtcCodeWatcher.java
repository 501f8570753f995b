/*
 * Watches the product-code input of AbstractOtcActivity. Six or more characters show a progress
 * dialog and send a product query. Shorter input clears navEdit, balanceEdit, nameText and
 * shuhuiBalanceEdit.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.network.TradeRequests;

final class OtcCodeWatcher implements QueryResultListener {
    final AbstractOtcActivity host;

    OtcCodeWatcher(AbstractOtcActivity activity) {
        this.host = activity;
    }

    @Override
    public void onTextChanged(CharSequence s) {
        if (s.length() >= 6) {
            this.host.showProgressDialog();
            // The query's reply is delivered to the activity's dataCallback.
            TradeRequests.sendProductQuery(s.toString(), this.host.dataCallback);
            return;
        }
        this.host.navEdit.setText("");
        this.host.balanceEdit.setText("");
        this.host.nameText.setText("");
        this.host.shuhuiBalanceEdit.setText("");
    }
}
