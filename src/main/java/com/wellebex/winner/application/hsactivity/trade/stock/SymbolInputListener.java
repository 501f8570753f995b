package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.listener.InputTextListener;

final class SymbolInputListener implements InputTextListener
{
    SymbolInputListener(OTLofFundPurchaseRedeemActivity var1)
    {
        this.activity = var1;
    }

    public final void onOverflow(CharSequence var1)
    {
        // Only input of exactly "-" skips the next code change. Any other text is ignored.
        if (var1.toString().equals("-"))
        {
            this.activity.skipTextChange = true;
        }
    }

    private final OTLofFundPurchaseRedeemActivity activity;
}
