/*
 * Handles the confirm button of a MarketEntrustFragment order dialog. It keeps the six order
 * fields captured when the dialog was built. On the first click only, it dismisses the dialog and
 * sends those fields through the presenter's submitDirectOrder.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import android.content.DialogInterface;

final class ConfirmOrderClickListener implements DialogInterface.OnClickListener {
    final MarketEntrustFragment fragment;
    final String exchangeType;
    final String shareholderAccount;
    final String stockCode;
    final String quantity;
    final String protectPrice;
    final String entrustType;

    /**
     * Set on the first click, so repeated taps on the same button cannot send the order a second
     * time.
     */
    private boolean submitted;

    ConfirmOrderClickListener(MarketEntrustFragment marketEntrustFragment, String str, String str2, String str3, String str4, String str5, String str6) {
        this.fragment = marketEntrustFragment;
        this.exchangeType = str;
        this.shareholderAccount = str2;
        this.stockCode = str3;
        this.quantity = str4;
        this.protectPrice = str5;
        this.entrustType = str6;
        submitted = false;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (!submitted) {
            submitted = true;
            dialogInterface.dismiss();
            fragment.presenter.submitDirectOrder(exchangeType, shareholderAccount, stockCode, quantity, protectPrice, entrustType);
        }
    }
}
