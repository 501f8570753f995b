/*
 * Lists orders that can be cancelled and reports the outcome of cancel requests. Every raw reply
 * passes from onResponseBytes to handleRawResponse, which splits on the function number. List
 * replies are bound to the view. Cancel replies are parsed according to the entrust flag read from
 * the session at create, then followed by a toast and a new list query. Row buttons share one
 * cached click listener, and the confirm dialog's buttons get withdraw listeners built with this
 * activity.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.FundAccountRequest;
import com.wellebex.trade.request2.EntrustCancelRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

public class STWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {

    @Override
    public final String getDetailGroup() {
        return "撤单";
    }

    private View.OnClickListener clickListener;
    int entrustStatus;
    int entrustType;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        currentIndex = 401;
        noRecordText = "当前您没有可撤单！";
        setContentView(R.layout.trade_withdraw_activity);
        super.onWellebexCreate(savedInstanceState);
        title = "1-21-4-5";
        // Read once at create, so later changes to the session flag are not seen by this screen.
        entrustType = WinnerApplication.getInstance().getConnectionManager()
                .getSession().getAccountInfo().getEntrustFlag();
        isSixStyle = true;
    }

    @Override
    protected boolean refreshList() {
        showProgressDialog();
        TradeRequests.sendMoneyQuery((Handler) requestCallback);
        return true;
    }

    @Override
    protected final void handleRawResponse(byte[] bytes, int function) {
        switch (function) {
            // 304 falls through to 13004, so both are handled as cancel results.
            case 304:

            case 13004:
                // Flag 1 parses the reply as a fund account message and flag 3 as a cancel
                // message; any other flag shows nothing and does not refresh.
                if (entrustType == 1) {
                    FundAccountRequest fundAccountRequest = new FundAccountRequest(
                            bytes);
                    String errorNo = fundAccountRequest.getErrorNo();
                    String message;
                    // An empty or "0" error number counts as success; otherwise the text from
                    // getName is shown.
                    if (errorNo.equals("") || errorNo.equals("0")) {
                        message = "撤单委托提交成功！";
                    } else {
                        message = fundAccountRequest.getName();
                    }

                    showToast(message);
                    // The list is queried again after every result, success or not.
                    refreshList();
                } else if (entrustType == 3) {

                    EntrustCancelRequest cancel = new EntrustCancelRequest(
                            bytes);


                    String message;
                    // Success here is judged only by whether the reply has a result set.
                    if (null != cancel.getRawResultSet()) {
                        message = "撤单委托提交成功！";
                        cancel.getEntrustNo();

                    } else {

                        message = "撤单委托提交失败！";
                    }

                    showToast(message);
                    refreshList();
                }
                break;
            case 401:
            case 13005:
                // Stored in response before binding, replacing any earlier list.
                response = new MultiRecordResponse(bytes);
                bindResultView(response);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new WithdrawConfirmClickListener(this);
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return new WithdrawNoOpClickListener(this);
    }

    @Override
    public final View.OnClickListener getButtonClickListener2() {
        // Built once on first use and reused for every row.
        if (null == clickListener) {
            clickListener = new WithdrawItemClickListener(this);
        }
        return clickListener;
    }

    @Override
    protected final void onResponseBytes(byte[] bytes, int function) {
        handleRawResponse(bytes, function);
    }

}
