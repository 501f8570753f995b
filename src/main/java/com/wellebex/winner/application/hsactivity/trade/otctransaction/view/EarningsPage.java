package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Context;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.views.tab.PageEventListener;

/**
 * "固定收益" tab of the OTC home: the fixed-income products (income_type 1: expected ratio and subscription end date), ten a page. Pulling pages through the list uses the
 * position string of the last row (queryType).
 */
public class EarningsPage extends OTCBaseTabPage {

    public EarningsPage(Context context, PageEventListener eventListener) {
        super(context, eventListener);
    }

    @Override
    public final void loadData() {
        RequestPacket request = new RequestPacket(5003, 10400);
        request.putString("income_type", "1");
        request.putString("position_str", queryType == null ? "" : queryType);
        request.putString("request_num", "10");
        TradeRequests.sendRequest(request, handler, true);
    }
}
