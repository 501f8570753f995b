package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * Futures holdings ("2-8-8", 1503) with a close-position button on each row; closing opens the
 * ordinary entrust screen with the contract and its enable amount.
 */
public class FuturesChiCangActivity extends TradeAbstractListActivity {

    /** The list reply; its cursor is moved to the row whose button was pressed. */
    MultiRecordResponse rowData;
    private View.OnClickListener closeClickListener;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.trade_withdraw_activity);
        this.currentIndex = 1503;
        this.isSixStyle = true;
        this.noRecordText = "你没有持仓信息！";
        super.onWellebexCreate(savedInstanceState);
        this.title = "2-8-8";
    }

    @Override
    protected final boolean refreshList() {
        showProgressDialog();
        TradeRequests.sendQuery1503(requestCallback);
        return true;
    }

    @Override
    protected final void handleRawResponse(byte[] bytes, int index) {
        super.handleRawResponse(bytes, index);
        rowData = response;
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new ClosePositionConfirmListener(this);
    }

    @Override
    public final String getDetailGroup() {
        return "平仓";
    }

    @Override
    public final View.OnClickListener getButtonClickListener2() {
        if (closeClickListener == null) {
            closeClickListener = new ClosePositionClickListener(this);
        }
        return closeClickListener;
    }
}
