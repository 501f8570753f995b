/*
 * Handles the confirm button for a SellFragment order. It holds the captured order fields, and the
 * first click alone dismisses the dialog and sends them via submitDirectOrder.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import android.content.DialogInterface;

final class ConfirmSellClickListener implements DialogInterface.OnClickListener {
    final SellFragment fragment;
    final String exchangeType;
    final String shareholderAccount;
    final String stockCode;
    final String quantity;
    final String protectPrice;
    final String entrustType;

    /**
     * Blocks a second submission from repeated taps.
     */
    private boolean submitted;

    /**
     * Arguments are assigned by position, so the first string becomes exchangeType and the last
     * becomes entrustType, matching submitDirectOrder's parameter order.
     */
    ConfirmSellClickListener(SellFragment sellFragment, String inPriceStr, String str, String str2, String str3, String str4, String str5) {
        this.fragment = sellFragment;
        exchangeType = inPriceStr;
        shareholderAccount = str;
        stockCode = str2;
        quantity = str3;
        protectPrice = str4;
        entrustType = str5;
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
