/*
 * Watches the product-code input of TranOTCBaseSellActivity. A code of six or more characters
 * triggers a product query, and anything shorter resets the form.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

final class OtcBaseSellCodeWatcher implements QueryResultListener {
    final TranOTCBaseSellActivity host;

    OtcBaseSellCodeWatcher(TranOTCBaseSellActivity activity) {
        this.host = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence) {
        if (charSequence.toString().length() >= 6) {
            this.host.queryProduct();
            return;
        }
        // Clearing submitting stops a later 10450 account reply from re-querying the product in
        // OtcBaseSellResultTask.
        this.host.submitting = false;
        this.host.productNameView.setText("");
        this.host.priceInput.setText("");
        this.host.quantityInput.setText("");
        this.host.accountNameInput.setText("");
        this.host.accountPhoneInput.setText("");
    }
}
