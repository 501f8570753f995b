/*
 * Shows the futures fund query result as a detail list. Creating the screen sets the layout, index
 * 1508, the empty-list text and the title, and then sends the capital query at once.
 * bindResultView moves the response to its first row and builds the list views from it.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ViewFactory;
import com.wellebex.winner.trades.R;

/**
 * 交易菜单>>期货交易>>查询资金 界面
 */
public class FuturesZiJinActivity extends TradeAbstractListActivity {
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.winner_detail_activity); // 设置内容视图
        this.currentIndex = 1508;
        this.noRecordText = "你没有资金信息！";
        this.title = "2-8-7";
        // The query is sent only here, on create, because this class does not refresh on resume.
        refreshList(); // 刷新列表
    }

    @Override
    protected final boolean refreshList() {
        showProgressDialog();
        TradeRequests.sendCapitalQuery(this.requestCallback);
        return true;
    }
    
    /**
     * 绑定数据 视图
     * @param originalRecords 当前的数据信息
     */
    @Override
    protected final void bindResultView(MultiRecordResponse originalRecords) {
        // The response is moved to row 0 so that building starts from the first record wherever
        // earlier reads left the cursor.
        originalRecords.setRowIndex(0);
        this.setListAdapter(ViewFactory.buildViewsFromList(
                this.getApplicationContext(), originalRecords));
    }
}
