package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * Futures cancel ("2-8-4"): today's orders (1504) with a cancel button on each row. The cancel
 * (1005) is answered on the list's own callback and the list is queried again.
 */
public class FuturesChaCheWeiTuo extends TradeAbstractListActivity {

    /** The list reply; its cursor is moved to the row whose button was pressed. */
    MultiRecordResponse rowData;
    int selectedIndex;
    /** Cancel replies come back here. */
    Handler resultHandler = requestCallback;
    private View.OnClickListener cancelClickListener;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.trade_withdraw_activity);
        this.currentIndex = 1504;
        this.isSixStyle = true;
        this.noRecordText = "当前您没有可撤单！";
        super.onWellebexCreate(savedInstanceState);
        this.title = "2-8-4";
    }

    @Override
    protected final boolean refreshList() {
        showProgressDialog();
        TradeRequests.sendEntrustQuery(requestCallback);
        return true;
    }

    @Override
    protected final void handleRawResponse(byte[] bytes, int index) {
        super.handleRawResponse(bytes, index);
        rowData = response;
    }

    @Override
    protected final void onResponseBytes(byte[] bytes, int index) {
        // 1005 is the reply to a cancel; the list is queried again so the order disappears.
        if (1005 == index) {
            showToast("期货撤单成功！");
            refreshList();
        }
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new CancelOrderConfirmListener(this);
    }

    @Override
    public final String getDetailGroup() {
        return "撤单";
    }

    @Override
    public final View.OnClickListener getButtonClickListener2() {
        if (cancelClickListener == null) {
            cancelClickListener = new CancelOrderClickListener(this);
        }
        return cancelClickListener;
    }
}
