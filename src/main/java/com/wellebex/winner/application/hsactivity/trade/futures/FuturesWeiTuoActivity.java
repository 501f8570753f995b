/*
 * Lists the current futures entrusts. On create it sets the layout and title, runs the base setup,
 * marks the list for refresh and sets currentIndex to 1504. onResume queries only while
 * needsRefresh is set and then clears it. refreshList shows progress and sends the entrust query
 * with requestCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * 交易菜单>>期货交易>> 委托查询界面
 */
public class FuturesWeiTuoActivity extends TradeAbstractListActivity {

    /**
     * The flag is public and static, so it is shared by every instance and can be set from other
     * classes. onResume consumes it with one refresh per true value.
     */
    public static boolean needsRefresh; // 是否需要刷新界面
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.trade_stocklist_activity);
        this.title = "2-8-5";
        super.onWellebexCreate(savedInstanceState);
        needsRefresh = true;  // 在resume的时候刷新委托记录
        this.currentIndex = 1504;
    }

    /**
     * 页面重新进入时，刷新一次界面
     */
    @Override
    protected void onResume() {
        super .onResume();
        if (needsRefresh) {
            // The flag is cleared after the query is sent, so later resumes do not query again
            // until something sets it back to true.
            refreshList();
            needsRefresh = false;
        }
    }

    @Override
    protected final boolean refreshList() {
        showProgressDialog();
        // 发送查询请求
        TradeRequests.sendEntrustQuery(requestCallback);
        // This always reports true once the query has been sent.
        return true;
    }
}
