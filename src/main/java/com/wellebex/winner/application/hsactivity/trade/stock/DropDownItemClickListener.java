/*
 * Handles a pick from the stock code dropdown. It moves lastResult to the picked row and, when
 * that row's code matches the code typed in the activity, loads the account details for it.
 * ResponseRunnable runs the same steps when a lookup returns a single row.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.winner.tools.StringUtils2;

final class DropDownItemClickListener implements AdapterView.OnItemClickListener
{
    DropDownItemClickListener(OTLofFundPurchaseRedeemActivity var1)
    {
        this.activity = var1;
    }

    public final void onItemClick(AdapterView<?> var1, View var2, int var3, long var4)
    {
        this.activity.clearInputs(false);
        // The dropdown position is used directly as the row index of lastResult, so the list order
        // must match the row order.
        this.activity.lastResult.setRowIndex(var3);

        // When the picked code differs from stockCode, nothing more happens after the inputs are
        // cleared.
        if (this.activity.stockCode.equals(this.activity.lastResult.getStockCode()))
        {
            TokenPacket var6 = new TokenPacket(this.activity.lastResult.getStockCode(), (short)this.activity.lastResult.getStockType());
            var6.setToken(StringUtils2.getStockName(this.activity.lastResult));
            // accountCode takes the exchange type here and is then tested by the check below.
            this.activity.accountCode = this.activity.lastResult.getExchangeType();

            // The onStockInfoReceived path needs both the stock account and the exchange type to be
            // non-blank. Stock info is requested on either path.
            if (this.activity.lastResult.getStockAccount().trim().length() > 0 && this.activity.accountCode.trim().length() > 0)
            {
                OTLofFundPurchaseRedeemActivity.onStockInfoReceived(this.activity, var6);
            }
            else
            {
                OTLofFundPurchaseRedeemActivity.requestCodeInfo(this.activity, var6);
            }

            this.activity.requestStockInfo(this.activity.lastResult.getStockCode(), this.activity.lastResult.getExchangeType());
        }
    }

    private final OTLofFundPurchaseRedeemActivity activity;
}
