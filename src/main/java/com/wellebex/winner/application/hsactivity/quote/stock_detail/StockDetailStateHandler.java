package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Handler;
import android.os.Message;

import com.wellebex.winner.tools.StringUtils2;

/**
 * Applies view-state changes by message code; unlisted codes do nothing.
 */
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

        // Swaps the tabs for a K-line header. The Kcb header is used when the product passes
        // isValidCode, and the message bundle supplies the text.
        case 9997: 
            detailView.tabView.hideTabContainer();
            if (StringUtils2.isValidCode(detailView.stock.getProduct()))
            {
                detailView.klineKcbHead.setVisibility(0);
                detailView.updateKcbHead(message.getData());
                return;
            } else
            {
                detailView.klineClickHead.setVisibility(0);
                detailView.updateKlineHead(message.getData());
                return;
            }

        case 987: 
            detailView.tabView.hideTabContainer();
            detailView.fenshiClickHead.setVisibility(0);
            detailView.updateFenshiHead(message.getData());
            return;

        // Both codes just issue a fresh quote request.
        case 989: 
        case 9993: 
            detailView.requestQuote();
            return;

        // Restores the tabs and hides all three click headers, undoing codes 9997 and 987.
        case 988: 
        case 9998: 
            detailView.tabView.showTabContainer();
            detailView.fenshiClickHead.setVisibility(8);
            detailView.klineClickHead.setVisibility(8);
            detailView.klineKcbHead.setVisibility(8);
            return;

        case 798: 
            detailView.rightTabView.selectTab(0);
            return;
        }
    }
}
