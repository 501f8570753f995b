/*
 * Turns a code lookup reply into suggestions for the fund code field. Each row becomes a
 * TokenPacket keyed by code plus a "code-name" display string. The adapter is filtered by the
 * current text and installed, and a pre-draw listener then opens the drop-down.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.ViewTreeObserver;

import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.protocol.TokenPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.CodeTipAdapter;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

import java.util.HashMap;

final class FundMergeQueryTask
        implements Runnable {
    final FundMergeActivity activity;
    final StockInfoRequest2 response;

    FundMergeQueryTask(FundMergeActivity activity, StockInfoRequest2 response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        HashMap tokenMap = new HashMap(this.response.getRowCount());
        String[] queryResult = new String[this.response.getRowCount()];
        // rewind makes the nextRow loop start at the first row. index never passes getRowCount,
        // which sets the size of both collections.
        this.response.rewind();
        int index = 0;
        while (this.response.nextRow()) {
            TokenPacket packet = new TokenPacket(this.response.getStockCode(), (short) this.response.getCodeType());
            packet.setStockName(StringUtils2.getStockName(this.response));
            // If two rows share a code, the map keeps the later packet while queryResult keeps
            // both strings.
            tokenMap.put(packet.getCode(), packet);
            queryResult[index] = (this.response.getStockCode() + "-" + StringUtils.formatName(StringUtils2.getStockName(this.response).trim()));
            index++;
        }
        CodeTipAdapter adapter = new CodeTipAdapter(this.activity, tokenMap, queryResult);
        adapter.getFilter().filter(this.activity.fundCodeEdit.getText());
        this.activity.fundCodeEdit.setAdapter(adapter);
        ViewTreeObserver vto = this.activity.fundCodeEdit.getViewTreeObserver();
        vto.addOnPreDrawListener(new FundMergeDropDownListener(this));
    }
}
