/*
 * Holds the shared screen for query tab pages. The page inflates a general query layout, hides its
 * date filter and wires a title list with a detail listener and a menu listener. Each time the
 * page gains focus, it installs a fresh list adapter and calls the subclass's refreshData.
 * Subclasses build a request packet and pass it to sendQuery, which fills in default fields for
 * two function ids and sends it with mHandler as the response handler.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Context;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailWindowDialog;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.TradeDateSearchView;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;
import com.wellebex.winner.trade.views.listview.MenuClickListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.PageEventListener;
import com.wellebex.winner.views.tab.TabPage;

/**
 * 查询页面基类
 */
public abstract class BaseOtcQueryPage extends TabPage {

    TitleListView titleListView;
    TitleListAdapter listAdapter;
    TradeQueryDataSource queryHelper;
    DetailWindowDialog itemAdapter;

    /**
     * Both listeners hold this page. They are attached to the list in onCreatePage, so they must
     * exist before it runs.
     */
    private ListItemClickListener scrollListener = new OtcQueryDetailListener(this);
    private MenuClickListener itemClickListener = new CancelOrderListener(this);

    ResponseMessage requestResult;
    protected RequestPacket firstRequest;
    protected RequestPacket queryResult;
    private TradeDateSearchView dateSearchView;
    protected ResponseHandler mHandler = new OtcQueryHandler(this);

    public BaseOtcQueryPage(Context context, PageEventListener listener) {
        super(context, listener);
    }

    @Override
    protected final void onCreatePage() {
        inflate(getContext(), R.layout.trade_general_query_activity, this);
        // 隐藏日期筛选控件
        dateSearchView = (TradeDateSearchView) findViewById(R.id.date_search);
        dateSearchView.setVisibility(GONE);

        titleListView = (TitleListView) findViewById(R.id.trade_titlelist);
        titleListView.setFilter(scrollListener);
        titleListView.setExtraCallback(itemClickListener);
        // The query data source is built from the factory with an empty key.
        queryHelper = TradeFactory.createQueryPage("");
    }

    @Override
    protected final void requestPageFocus() {
        super.requestPageFocus();

        // A new adapter is installed on every focus, so rows from an earlier visit are not reused.
        listAdapter = new TitleListAdapter(getContext());
        titleListView.setAdapter(listAdapter);

        // 加载数据
        refreshData();
    }

    /**
     * Subclasses build their request here and send it through sendQuery. It runs after the new
     * adapter is in place.
     */
    protected abstract void refreshData();

    protected final void sendQuery(RequestPacket requestPacket) {

        // For function 10452, the query is sent with an empty allot number, an empty product code
        // and query mode "0". Function 10453 gets an empty entrust number, an empty product code
        // and query type "0". Other ids are sent unchanged.
        if(requestPacket.getFunctionId() == 10452){
            requestPacket.putString("allot_no", "");
            requestPacket.putString("prod_code", "");
            requestPacket.putString("query_mode", "0");
        }else if(requestPacket.getFunctionId() == 10453){
            requestPacket.putString("entrust_no", "");
            requestPacket.putString("prod_code", "");
            requestPacket.putString("query_type","0");
        }

        // Responses are delivered to mHandler, an OtcQueryHandler bound to this page.
        TradeRequests.sendRequest(requestPacket, mHandler, true);
    }


}
