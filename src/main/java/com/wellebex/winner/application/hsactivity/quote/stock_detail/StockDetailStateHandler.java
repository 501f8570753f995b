/*
 * Turns chart interaction messages into layout changes on the detail view, keyed on message.what;
 * unknown codes are ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Handler;
import android.os.Message;

import android.view.View;
import com.wellebex.winner.tools.StringUtils2;

final class StockDetailStateHandler extends Handler
{

    final StockDetailView detailView;

    StockDetailStateHandler(StockDetailView stockDetailView)
    {
        super();
        detailView = stockDetailView;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
        default:
            return;

        // 9997 hides the tab bar and shows one header filled from the message bundle: the kcb
        // header when isValidCode accepts the product, otherwise the kline header.
        case 9997: 
            detailView.tabView.hideTabContainer();
            if (StringUtils2.isValidCode(detailView.stock.getProduct()))
            {
                detailView.klineKcbHead.setVisibility(View.VISIBLE);
                detailView.updateKcbHead(message.getData());
                return;
            } else
            {
                detailView.klineClickHead.setVisibility(View.VISIBLE);
                detailView.updateKlineHead(message.getData());
                return;
            }

        case 987: 
            detailView.tabView.hideTabContainer();
            detailView.fenshiClickHead.setVisibility(View.VISIBLE);
            detailView.updateFenshiHead(message.getData());
            return;

        // Both codes trigger a fresh quote request.
        case 989: 
        case 9993: 
            detailView.requestQuote();
            return;

        // 988 and 9998 undo 987 and 9997: the tab bar comes back and all three headers are hidden,
        // whichever one was shown.
        case 988: 
        case 9998: 
            detailView.tabView.showTabContainer();
            detailView.fenshiClickHead.setVisibility(View.GONE);
            detailView.klineClickHead.setVisibility(View.GONE);
            detailView.klineKcbHead.setVisibility(View.GONE);
            return;

        // 798 switches the right tab view back to its first tab.
        case 798: 
            detailView.rightTabView.selectTab(0);
            return;
        }
    }
}
