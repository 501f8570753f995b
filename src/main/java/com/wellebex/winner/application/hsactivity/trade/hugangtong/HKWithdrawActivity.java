/*
 * Lists Hong Kong connect orders that can be cancelled and sends cancel requests for them.
 * currentIndex acts as a mode flag shared with TradeListActivity. refreshList sets it to 7768
 * before querying the list, and setCancelRequestId sets it to 7765 before a cancel.
 * handleRawResponse reads it to decide how each reply is parsed. Dialog and button listeners come
 * from HKWithdrawConfirmListener, HKWithdrawCancelListener and HKWithdrawClickListener, each bound
 * to this activity.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.a.c.a.a.k.hkdc.EntrustCancelRequest;
import com.wellebex.a.c.a.a.k.hkdc.FundQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * 沪港通撤单
 */
public class HKWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {

    /**
     * Created on the first call to getButtonClickListener2 and reused after that.
     */
    private View.OnClickListener buttonClickListener;
    int selectedIndex;

    /**
     * handleRawResponse reads currentIndex to tell cancel replies apart from list replies.
     */
    static int setCancelRequestId(HKWithdrawActivity activity) {
        // Must run before a cancel request is sent. Otherwise the reply arrives while currentIndex
        // is still 7768 and goes to the list handling in super.
        activity.currentIndex = 7765;
        return 7765;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // noRecordText is set before super.onWellebexCreate.
        noRecordText = "当前您没有可撤单！";
        setContentView(R.layout.trade_withdraw_activity);
        super.onWellebexCreate(savedInstanceState);
        title = "1-21-4-5";
        isSixStyle = true;
    }

    @Override
    protected final boolean refreshList() {
        this.showProgressDialog();
        // Resetting currentIndex here means that, after a cancel, later replies go back to the list
        // handling in super.
        currentIndex = 7768;
        FundQueryRequest request = new FundQueryRequest();
        // The list query uses query kind "1" with exchange type "G" and is sent through
        // requestCallback.
        request.setQueryKind("1");
        request.setExchangeType("G");
        TradeRequests.sendRequest(request, requestCallback, true);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new HKWithdrawConfirmListener(this);
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return new HKWithdrawCancelListener(this);
    }

    @Override
    public final String getDetailGroup() {
        return "撤单";
    }

    @Override
    public final View.OnClickListener getButtonClickListener2() {
        if (buttonClickListener == null) {
            buttonClickListener = new HKWithdrawClickListener(this);
        }
        return buttonClickListener;
    }

    @Override
    protected final void onResponseBytes(byte[] bytes, int id) {
        // Raw bytes are routed through handleRawResponse, so the currentIndex check applies to
        // them as well.
        handleRawResponse(bytes, id);
    }

    @Override
    protected final void handleRawResponse(byte[] bytes, int id) {
        // Only while currentIndex is 7765 is a packet read as a cancel reply.
        if (currentIndex == 7765) {
            EntrustCancelRequest request = new EntrustCancelRequest(bytes);
            String message = "";
            // An error number other than "" or "0" shows the reply's name text; otherwise the
            // fixed success text is shown. For example, error "0" gives "撤单委托提交成功！".
            if (!"".equals(request.getErrorNo()) && !"0".equals(request.getErrorNo())) {
                message = request.getName();
            } else {
                message = "撤单委托提交成功！";
            }
            showToast(message);
            // Re-queries the list, which sets currentIndex back to 7768.
            this.refreshList();
        } else {
            super.handleRawResponse(bytes, id);
        }
    }
}
