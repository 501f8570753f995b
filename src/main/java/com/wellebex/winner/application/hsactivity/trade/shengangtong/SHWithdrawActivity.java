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
     * Created on first use in getButtonClickListener and then shared by every row.
     */
    private View.OnClickListener cancelClickListener;

    int withdrawCount;


    @Override
    public void onWellebexCreate(final Bundle bundle) {
        emptyMessage = "当前您没有可撤单！";
        setContentView(R.layout.trade_withdraw_activity);
        super.onWellebexCreate(bundle);
        functionId = "1-21-4-5";
        autoQuery = true;
    }

    @Override
    protected final boolean requestData() {
        showProgressDialog();
        // 7768 marks the pending reply as this fund query, so handleData passes it to the base
        // list handling. Only replies received while operationCode is 7765 are read as cancel
        // results.
        operationCode = 7768;
        FundQueryRequest fundQueryRequest = new FundQueryRequest();
        fundQueryRequest.setQueryKind("1");
        fundQueryRequest.setExchangeType("G");
        TradeRequests.sendRequest(fundQueryRequest, responseHandler, true);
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
    public final String getButtonText() {
        return "撤单";
    }

    @Override
    public final View.OnClickListener getButtonClickListener() {
        if (cancelClickListener == null)
            cancelClickListener = new CancelOrderClickListener(this);
        return cancelClickListener;
    }

    /**
     * Error replies take the same path as normal ones, so a failed cancel still shows its message
     * and refreshes the list.
     */
    @Override
    protected final void handleErrorData(byte[] data, int error_no) {
        handleData(data, error_no);
    }

    @Override
    protected final void handleData(byte[] data, int errorCode) {
        if (operationCode == 7765) {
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
            // Refreshes after every cancel result, whether it succeeded or not. requestData sets
            // operationCode back to 7768, so the next reply fills the list.
            requestData();
        } else {
            super.handleData(data, errorCode);
        }
    }


}
