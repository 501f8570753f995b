/*
 * Shows a record set that another screen handed over through ActivityJumper as a plain list,
 * titled from the "tid" string resource extra.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ViewFactory;
import com.wellebex.winner.trades.R;

/**
 * 交易详细信息显示
 */
public class TradeDetailActivity extends TradeAbstractListActivity {

    private int titleResId;

    @Override
    public void onWellebexCreate(Bundle icicle) {

        setContentView(R.layout.winner_detail_activity);

        Intent data = getIntent();
        // "dataset_index" selects the response that ActivityJumper holds for this screen; if it is
        // missing, index 0 is used.
        MultiRecordResponse message = (MultiRecordResponse) ActivityJumper.takePendingNode(
                data.getIntExtra("dataset_index", 0));
        setListAdapter(ViewFactory.buildViewsFromList(getApplicationContext(), message));
        // If "tid" is missing, stock_detail_activity_title is used. getCustomeTitle resolves this
        // id, so it must be set before the title is requested.
        titleResId = (data.getIntExtra("tid", R.string.stock_detail_activity_title));
    }


    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(titleResId);
    }

    /**
     * Rows are display only, so taps do nothing.
     */
    @Override
    protected final void onListItemClick(ListView l, View v, int position,
                                         long id) {
    }
}
