package com.wellebex.winner.application.hsactivity.trade.shengangtong;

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
 * 港股撤单列表
 */
public class SHWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {

    /**
     * Created on first use in getButtonClickListener2 and then shared by every row.
     */
    private View.OnClickListener cancelClickListener;

    int withdrawCount;

    /**
     * Marks the next reply as the cancel result (7765), as HKWithdrawActivity.setCancelRequestId
     * does; refreshList sets it back to the list query.
     */
    static void prepareWithdraw(SHWithdrawActivity activity) {
        activity.currentIndex = 7765;
    }

    @Override
    public void onWellebexCreate(final Bundle bundle) {
        noRecordText = "当前您没有可撤单！";
        setContentView(R.layout.trade_withdraw_activity);
        super.onWellebexCreate(bundle);
        title = "1-21-4-5";
        isSixStyle = true;
    }

    @Override
    protected final boolean refreshList() {
        showProgressDialog();
        // 7768 marks the pending reply as this fund query, so handleRawResponse passes it to the base
        // list handling. Only replies received while currentIndex is 7765 are read as cancel
        // results.
        currentIndex = 7768;
        FundQueryRequest fundQueryRequest = new FundQueryRequest();
        fundQueryRequest.setQueryKind("1");
        fundQueryRequest.setExchangeType("S");
        TradeRequests.sendRequest(fundQueryRequest, requestCallback, true);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new WithdrawConfirmListener(this);
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return new WithdrawCancelListener(this);
    }


    @Override
    public final String getDetailGroup() {
        return "撤单";
    }

    @Override
    public final View.OnClickListener getButtonClickListener2() {
        if (cancelClickListener == null)
            cancelClickListener = new CancelOrderClickListener(this);
        return cancelClickListener;
    }

    /**
     * Error replies take the same path as normal ones, so a failed cancel still shows its message
     * and refreshes the list.
     */
    @Override
    protected final void onResponseBytes(byte[] data, int error_no) {
        handleRawResponse(data, error_no);
    }

    @Override
    protected final void handleRawResponse(byte[] data, int errorCode) {
        if (currentIndex == 7765) {
            EntrustCancelRequest entrustCancelRequest = new EntrustCancelRequest(data);
            String errorMessage;
            // An error number that is empty or "0" counts as success. Any other value shows the
            // reply's name field as the message.
            if (!"".equals(entrustCancelRequest.getErrorNo()) && !"0".equals(entrustCancelRequest.getErrorNo()))
                errorMessage = entrustCancelRequest.getName();
            else {
                errorMessage = "撤单委托提交成功！";
            }

            showToast(errorMessage);
            // Refreshes after every cancel result, whether it succeeded or not. refreshList sets
            // currentIndex back to 7768, so the next reply fills the list.
            refreshList();
        } else {
            super.handleRawResponse(data, errorCode);
        }
    }


}
