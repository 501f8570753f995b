/*
 * Shows a paged net-value query list inside a tab page. The constructor inflates the title list
 * layout and creates its adapter. Each time the page gains focus, it installs the adapter, builds
 * a query data source from the factory, binds it to the list with a detail listener and a load
 * callback, and sets an item listener. The listeners and handler hold this page so they can act on
 * it.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Context;
import android.view.LayoutInflater;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailWindowDialog;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.TabPage;

/**
 * 基金净值查询
 */
public class NetWorthPage extends TabPage {

    ResponseHandler requestCallback = new NetWorthHandler(this);
    DetailWindowDialog itemAdapter;
    int pageIndex;
    MultiRecordResponse headerQuery;
    MultiRecordResponse detailQuery;
    TradeQueryDataSource queryHelper;

    private TitleListView titleListView;
    private TitleListAdapter listAdapter;
    private ListItemClickListener scrollListener = new NetWorthDetailListener(this);


    public NetWorthPage(Context context) {
        super(context);
        // The view is inflated in the constructor, not in the empty onCreatePage, so titleListView
        // exists before any focus.
        LayoutInflater.from(context).inflate(R.layout.trade_title_listview, this);
        titleListView = (TitleListView) findViewById(R.id.trade_titlelist);
        // One adapter instance is kept and set again on each focus.
        listAdapter = new TitleListAdapter(getContext());
    }

    @Override
    protected final void onCreatePage() {

    }

    @Override
    public final void requestPageFocus() {
        titleListView.setAdapter(listAdapter);
        // A new data source is built on every focus. The casts below need the factory to return a
        // TradeQueryController for this key, or they throw ClassCastException.
        queryHelper = TradeFactory.createQueryPage("1-21-21-5-1");
        ((TradeQueryController) queryHelper).bindListView(titleListView, scrollListener);
        ((TradeQueryController) queryHelper).setLoadCallback(new NetWorthQueryCallback(this));
        titleListView.setExtraCallback(new NetWorthItemListener(this));
    }

}
