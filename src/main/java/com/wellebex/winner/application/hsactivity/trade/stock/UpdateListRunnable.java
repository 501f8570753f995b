/*
 * Fills the activity's titled record list from a query response. The helper parses rows and header
 * info, the adapter receives both, and the raw body is kept as dataSet.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;

import java.util.List;

final class UpdateListRunnable implements Runnable
{
    UpdateListRunnable(OTLofFundPurchaseRedeemActivity var1, ResponseMessage var2)
    {
        this.activity = var1;
        this.response = var2;
    }

    public final void run()
    {
        List var1 = this.activity.tradeQueryHelper.parseResponse(this.response);

        // Without an adapter the parsed rows are dropped and dataSet is left as it was.
        if (this.activity.titleListAdapter == null)
        {
            return;
        }

        this.activity.titleListAdapter.setItems(var1);
        this.activity.titleListAdapter.setColumns(this.activity.tradeQueryHelper.getHeaderInfo());
        this.activity.titleListView.bindTitles(this.activity.titleListAdapter);
        this.activity.titleListAdapter.notifyDataSetChanged();
        // dataSet is replaced only after the list has been given the same response.
        this.activity.dataSet = new MultiRecordResponse(this.response.getBody());
    }

    private final OTLofFundPurchaseRedeemActivity activity;
    private final ResponseMessage response;
}
