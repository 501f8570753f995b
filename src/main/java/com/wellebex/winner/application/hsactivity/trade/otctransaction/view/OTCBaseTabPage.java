/*
 * Holds the shared screen for product tab pages built on a pull-to-refresh list with paged
 * results. onCreatePage inflates the list, disables pulling, attaches the refresh and item
 * listeners, and creates the history stack. Each focus calls the subclass's loadData. Results come
 * back through onQueryResult, which stores the latest page, pushes it onto the stack and shows it
 * in a lazily created adapter. onCreatePage must run before onQueryResult, since onQueryResult
 * uses the list and the stack.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.PageEventListener;
import com.wellebex.winner.views.tab.TabPage;

import java.util.Stack;

public abstract class OTCBaseTabPage extends TabPage {
    protected String queryType;
    protected PullToRefreshListView listView;
    private OtcProductAdapter adapter;
    byte[] dataLock = new byte[0];
    /**
     * This starts true and is set to false when a query returns zero rows.
     */
    boolean hasMore = true;
    protected RequestPacket currentQuery;
    protected Stack<RequestPacket> historyStack;

    public OTCBaseTabPage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public OTCBaseTabPage(Context context, PageEventListener eventListener) {
        super(context, eventListener);
    }

    @Override
    protected final void onCreatePage() {
        inflate(getContext(), R.layout.trade_title_pullto_refresh_listview, this);
        listView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_listview);
        // Pulling is disabled, so refreshListener does not fire until a mode is set elsewhere.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnRefreshListener(refreshListener);
        listView.setOnItemClickListener(itemClickListener);
        historyStack = new Stack<RequestPacket>();
    }

    PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new OtcPullRefreshListener(this);
    Handler handler = new OtcPageHandler(this);

    public abstract void loadData();

    @Override
    protected final void requestPageFocus() {
        super.requestPageFocus();
        loadData();
    }

    AdapterView.OnItemClickListener itemClickListener = new OtcItemClickListener(this);

    public final void onQueryResult(ResponseMessage response) {
        // 记录本次查询结果
        currentQuery = new RequestPacket(response.getBody());
        // An empty page ends paging and leaves the adapter and history unchanged, so the last rows
        // stay on screen.
        if (currentQuery.getRowCount() == 0) {
            // 查询结果行数为0时结束分页查询
            hasMore = false;
            return;
        }
        // Every non-empty page is pushed in arrival order, so the top of the stack is always the
        // latest shown result.
        historyStack.add(currentQuery);
        // The adapter is created on the first non-empty result. Later results replace its data
        // through setData, not by building a new adapter.
        if (adapter == null) {
            adapter = new OtcProductAdapter(getContext(), currentQuery);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(currentQuery);
        }
    }

}
