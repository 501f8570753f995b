/*
 * Watches the product-code input of AbstractOtcTransActivity. Six or more characters show a
 * progress dialog and send a product query to dataCallback. Shorter input empties the name, price,
 * amount, contact, phone and agreed fields.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.network.TradeRequests;

final class OtcTransCodeWatcher implements QueryResultListener {
    final AbstractOtcTransActivity host;

    OtcTransCodeWatcher(AbstractOtcTransActivity activity) {
        this.host = activity;
    }

    @Override
    public void onTextChanged(CharSequence s) {
        // The length is counted in chars: "12345" clears the form, while "123456" sends the query.
        if (s.length() >= 6) {
            this.host.showProgressDialog();
            TradeRequests.sendProductQuery(s.toString(), this.host.dataCallback);
            return;
        }
        this.host.nameText.setText("");
        this.host.priceEdit.setText("");
        this.host.amountEdit.setText("");
        this.host.contactsEdit.setText("");
        this.host.phoneEdit.setText("");
        this.host.agreedEdit.setText("");
    }
}
