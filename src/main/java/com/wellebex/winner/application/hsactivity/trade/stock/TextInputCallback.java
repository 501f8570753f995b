/*
 * Forwards each change to the stock code text to the purchase/redeem activity's
 * onStockCodeChanged, passing the new text unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

final class TextInputCallback implements QueryResultListener
{
    TextInputCallback(OTLofFundPurchaseRedeemActivity var1)
    {
        this.activity = var1;
    }

    public final void onTextChanged(CharSequence var1)
    {
        this.activity.onStockCodeChanged(var1);
    }

    private final OTLofFundPurchaseRedeemActivity activity;
}
