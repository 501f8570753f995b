/*
 * Turns a stock lookup result into an autocomplete adapter for the activity's code field, then
 * opens the dropdown when the field next draws. Each row gives a TokenPacket, stored in a map by
 * its key, and a code-name label. A repeated key replaces the earlier packet, but both labels stay
 * in the array.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.winner.application.hsactivity.base.adapter.CodeTipAdapter;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

import java.util.HashMap;

final class BuildDropDownRunnable implements Runnable
{
    BuildDropDownRunnable(OTLofFundPurchaseRedeemActivity var1, StockInfoRequest2 var2)
    {
        this.activity = var1;
        this.response = var2;
    }

    public final void run()
    {
        HashMap var1 = new HashMap(this.response.getRowCount());
        String[] var2 = new String[this.response.getRowCount()];
        // Rewinds first so every row is read; the label array holds exactly getRowCount entries.
        this.response.rewind();

        for (int var3 = 0; this.response.nextRow(); ++var3)
        {
            TokenPacket var4 = new TokenPacket(this.response.getStockCode(), (short)this.response.getStockType());
            var4.setToken(StringUtils2.getStockName(this.response));
            var1.put(var4.getKey(), var4);
            // For code 160105 and name " ABC " the label is 160105- followed by formatName of ABC.
            var2[var3] = this.response.getStockCode() + "-" + StringUtils.formatName(StringUtils2.getStockName(this.response).trim());
        }

        CodeTipAdapter var5 = new CodeTipAdapter(this.activity, var1, var2);
        var5.getFilter().filter(this.activity.stockCodeEdit.getText());
        this.activity.stockCodeEdit.setAdapter(var5);
        this.activity.stockCodeEdit.getViewTreeObserver().addOnPreDrawListener(new DropDownPreDrawListener(this));
    }

    final OTLofFundPurchaseRedeemActivity activity;
    private final StockInfoRequest2 response;
}
