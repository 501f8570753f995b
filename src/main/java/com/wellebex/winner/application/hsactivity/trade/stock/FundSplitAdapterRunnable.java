/*
 * Fills the split screen's code drop-down from a lookup result. Each row becomes a TokenPacket
 * keyed by stock code and a display line of the form "code-name". The adapter is filtered by the
 * current code text and attached, and a one-shot pre-draw listener then opens the drop-down.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.ViewTreeObserver;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.winner.application.hsactivity.base.adapter.CodeTipAdapter;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

import java.util.HashMap;

final class FundSplitAdapterRunnable implements Runnable {
    final FundSplitActivity activity;
    final StockInfoRequest2 result;

    FundSplitAdapterRunnable(FundSplitActivity activity, StockInfoRequest2 result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        // Both containers are sized from getRowCount, so strings has one slot per row. rewind
        // resets the cursor so the loop reads from the first row.
        HashMap<String, TokenPacket> map = new HashMap<>(result.getRowCount());
        String[] strings = new String[result.getRowCount()];
        result.rewind();
        int i = 0;
        while (result.nextRow()) {
            TokenPacket tokenPacket = new TokenPacket(result.getStockCode(), (short) (int) result.getStockType());
            tokenPacket.setToken(StringUtils2.getDisplayName(result));
            // When rows share a code, the map keeps only the last TokenPacket, while strings still
            // gets a line for each row.
            map.put(tokenPacket.getCode(), tokenPacket);
            strings[i] = result.getStockCode() + "-" + StringUtils.formatName(StringUtils2.getDisplayName(result).trim());
            i++;
        }

        CodeTipAdapter adapter = new CodeTipAdapter(this.activity, map, strings);
        adapter.getFilter().filter(this.activity.fundCodeEdit.getText());
        this.activity.fundCodeEdit.setAdapter(adapter);
        ViewTreeObserver observer = this.activity.fundCodeEdit.getViewTreeObserver();
        observer.addOnPreDrawListener(new FundSplitPreDrawListener(this));
    }
}
