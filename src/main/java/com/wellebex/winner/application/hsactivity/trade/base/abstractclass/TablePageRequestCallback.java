/*
 * PositionPager subclass that pages the table page's query. Each page request clears the shown
 * data and writes the position and request count into the saved lastPacket. It then sends the
 * packet through TradeRequests with the page's responseHandler and marks the list's page state.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.support.PositionPager;
import com.wellebex.winner.network.TradeRequests;

final class TablePageRequestCallback extends PositionPager {
    final WinnerTradeTablePage page;

    TablePageRequestCallback(WinnerTradeTablePage page) {
        this.page = page;
    }

    @Override
    protected final void onBoundary() {
        page.listView.stopRefreshing();
    }

    @Override
    protected final void requestPage(int i, String str, String str2) {
        page.showTitlesAndData((MultiRecordResponse) null);
        // lastPacket is reused and overwritten, so these two keys always carry the latest page
        // request.
        page.lastPacket.putString("position_str", str);
        page.lastPacket.putString("request_num", str2);
        TradeRequests.sendRequest(page.lastPacket,
                page.responseHandler, true);
        page.listView.setPageState(i, true, true);
    }
}
