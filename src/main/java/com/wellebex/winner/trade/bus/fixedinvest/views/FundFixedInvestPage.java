/*
 * List page of funds for fixed investment. The base constructor runs initPage, which builds the
 * list and loads data, and each refresh or regain of focus loads again. loadData sets the adapter
 * and click filter, creates the query for "1-21-54-1" and sends a request for 20 records. The
 * reply returns through ListMessageHandler to handleResponse, which keeps the raw records for item
 * clicks and refreshes the adapter.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.content.Context;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.views.listview.TitleItem;

import java.util.List;

public class FundFixedInvestPage extends FundFixedListView {
    /**
     * FundListItemClickListener reads the clicked row's fund code from here, so this is null until
     * the first reply arrives.
     */
    MultiRecordResponse response;

    public FundFixedInvestPage(Context context) {
        super(context);
    }

    @Override
    public final void initPage() {
        onCreatePage();
    }

    @Override
    protected final void onCreatePage() {
        super.onCreatePage();
        loadData();
    }

    /**
     * Same effect as regaining focus: the list is requested again.
     */
    public final void refresh() {
        requestPageFocus();
    }

    @Override
    protected final void requestPageFocus() {
        super.requestPageFocus();
        loadData();
    }

    @Override
    protected final void loadData() {
        // The adapter and click filter are set again on every load.
        listView.setAdapter(adapter);
        listView.setFilter(new FundListItemClickListener(this));
        query = TradeFactory.createQueryPage("1-21-54-1");
        RequestPacket request = new RequestPacket(103, 7431);
        request.putString("request_num", "20");
        TradeRequests.sendRequest(request, handler, true);
    }

    @Override
    protected final void handleResponse(ResponseMessage message) {
        response = new MultiRecordResponse(message.getBody());
        List<TitleItem> items = query.parseResponse(message);
        // A null parse result keeps the old rows, while the headers are still updated.
        if (items != null) {
            adapter.setItems(items);
        }
        adapter.setColumns(query.getHeaderInfo());
        listView.bindTitles(adapter);
        adapter.notifyDataSetChanged();
    }
}
