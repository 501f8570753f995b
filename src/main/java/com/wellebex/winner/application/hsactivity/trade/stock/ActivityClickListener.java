/*
 * Routes a view click to the purchase/redeem activity's onEntrustClick, passing the clicked view
 * through unchanged; the listener keeps no state besides the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener
{
    ActivityClickListener(OTLofFundPurchaseRedeemActivity paramOTLofFundPurchaseRedeemActivity)
    {
        this.activity = paramOTLofFundPurchaseRedeemActivity;
    }

    public final void onClick(View paramView)
    {
        this.activity.onEntrustClick(paramView);
    }

    private final OTLofFundPurchaseRedeemActivity activity;
}
