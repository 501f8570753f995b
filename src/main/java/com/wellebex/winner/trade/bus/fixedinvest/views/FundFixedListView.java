/*
 * Base for the fund list tabs. The constructor calls initPage, and onCreatePage inflates the
 * titled list layout and creates the adapter. Subclasses send requests in loadData and receive the
 * replies in handleResponse through the shared handler.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.content.Context;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.TabPage;

public abstract class FundFixedListView extends TabPage {
    protected TitleListView listView;
    protected TitleListAdapter adapter;
    protected TradeQueryDataSource query;
    /**
     * The field initializer runs before the constructor body calls initPage, so the handler
     * already exists when a subclass loads data during construction.
     */
    ResponseHandler handler = new ListMessageHandler(this);

    public FundFixedListView(Context context) {
        super(context);
        // initPage runs the subclass's version while the subclass's own field initializers have
        // not yet run.
        initPage();
    }

    public abstract void initPage();

    @Override
    protected void onCreatePage() {
        inflate(getContext(), R.layout.trade_title_listview, this);
        listView = (TitleListView) findViewById(R.id.trade_titlelist);
        adapter = new TitleListAdapter(getContext());
    }

    protected abstract void loadData();

    protected abstract void handleResponse(ResponseMessage message);
}
