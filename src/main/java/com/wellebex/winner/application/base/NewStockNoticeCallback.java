/*
 * HTTP callback for the new-stock request sent by NewStockNoticePopup.show. It parses the reply
 * into the popup's stockList, builds the stock_name/stock_code maps the list adapter needs, and
 * hands display to NewStockListUpdater on the activity's UI thread.
 */
package com.wellebex.winner.application.base;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.HttpResponse;
import com.wellebex.winner.network.http.packet.JsonPacket;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class NewStockNoticeCallback
        implements HttpCallback
{
    final NewStockNoticePopup notice;

    NewStockNoticeCallback(NewStockNoticePopup notice)
    {
        this.notice = notice;
    }

    @Override
    public final void onError(Exception paramException)
    {
        // Errors are only printed, and the popup is not shown.
        ThrowableExtension.printStackTrace(paramException);
    }

    @Override
    public final void onResponse(HttpResponse paramHttpResponse)
    {
        JsonPacket localJsonPacket = new JsonPacket(paramHttpResponse);
        notice.stockList = NewStockNoticePopup.parseNewStocks(localJsonPacket);
        // A null or empty parse result leaves stockData untouched and posts nothing, so no popup
        // appears.
        if ((notice.stockList != null) && (notice.stockList.size() > 0))
        {
            notice.stockData = new ArrayList<>();
            for (IpoPurchaseItem item : notice.stockList)
            {
                Map<String, Object> localHashMap = new HashMap<>();
                localHashMap.put("stock_name", item.getName());
                localHashMap.put("stock_code", item.getCode());
                notice.stockData.add(localHashMap);
            }
            // Adapter binding and popup display go through runOnUiThread, since views may only be
            // changed on the UI thread.
            notice.activity.runOnUiThread(new NewStockListUpdater(this));
        }
    }
}
