/*
 * Routes a list row click to the activity's showRecord with the row index; clicks on sub-items
 * within a row are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.trade.views.listview.ListItemClickListener;

final class ListItemCallback implements ListItemClickListener
{
    ListItemCallback(OTLofFundPurchaseRedeemActivity var1)
    {
        this.activity = var1;
    }

    public final void onSubItemClick(int var1, int var2)
    {
    }

    public final void onItemClick(int var1)
    {
        this.activity.showRecord(var1);
    }

    private final OTLofFundPurchaseRedeemActivity activity;
}
