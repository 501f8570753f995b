/*
 * Lists fund orders that can still be withdrawn and reports the result of a withdraw. refreshList
 * shows a progress dialog and starts the list query through TradeRequests with the inherited
 * requestCallback. onResponseBytes decodes replies with function id 7404 or 7607 into an
 * EntrustRequest and shows a result dialog. The static refreshOnResume flag is set during creation
 * and cleared by onResume, so that resume reloads the list once. Row buttons share one lazily
 * built CancelOrderClickListener, and the confirmation dialog gets fresh confirm and no-op
 * listeners on each request.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.a.c.a.a.k.trade.EntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

/**
 * Lists fund orders that can still be withdrawn, with one withdraw action per row. The withdraw
 * result arrives in onResponseBytes and is shown in a dialog.
 */
public class FundPanHouWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {
    /**
     * Static, so one value is shared by every instance of this activity. onWellebexCreate sets it
     * and onResume clears it after reloading, so later resumes do not query again until another
     * creation sets it.
     */
    protected static boolean refreshOnResume;
    int statusFlag;

    private View.OnClickListener actionClickListener;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_withdraw_activity);
        // These two values are assigned before super.onWellebexCreate runs, so any use of them
        // during base setup sees them. The number 7630 is passed as it stands.
        noRecordText = "没有可撤单！";
        currentIndex = 7630;
        super.onWellebexCreate(savedInstanceState);
        // Set after the super call, so the first onResume that follows creation triggers
        // refreshList.
        refreshOnResume = true;
        isSixStyle = true;
        title = "1-21-5-5";
    }

    @Override
    protected final boolean refreshList() {
        showProgressDialog();
        TradeRequests.queryFundWithdrawList(requestCallback);
        // Returns true as soon as the query is sent. The rows arrive later through
        // requestCallback.
        return true;
    }

    @Override
    protected final void onResponseBytes(byte[] bs, int functionID) {
        switch (functionID) {
            case 7404:
            case 7607:
                EntrustRequest fundRequest = new EntrustRequest(bs);
                // Counts as success only when a dataset came back with at least one row (as in
                // FundWithdrawActivity). Otherwise the server's error text becomes the whole message. Responses
                // 7404 and 7607 are handled the same way.
                if (fundRequest.getResultSet() != null && fundRequest.getRowCount() != 0) {
                    String msg = fundRequest.getErrorInfo();
                    // A null or empty error text leaves only the fixed success message. Any other
                    // text is appended after it.
                    if (msg != null && !msg.equals("")) {
                        msg = "基金撤单成功！" + fundRequest.getErrorInfo();
                    } else {
                        msg = "基金撤单成功！";
                    }
                    // Only the success dialog gets a listener on its close button,
                    // WithdrawConfirmListener. The failure dialog's button just dismisses.
                    new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_menu_agenda).setMessage(msg).setTitle("撤单结果")
                            .setPositiveButton("关闭", new WithdrawConfirmListener(this)).show();
                } else {
                    new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_menu_agenda).setMessage(fundRequest.getErrorInfo()).setTitle("撤单结果")
                            .setPositiveButton("确认", null).show();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshOnResume) {
            refreshList();
            refreshOnResume = false;
        }
    }

    @Override
    public final String getDetailGroup() {
        return "撤单";
    }

    @Override
    public final View.OnClickListener getButtonClickListener2() {
        // The listener is created on the first request and cached, so every row's button gets the
        // same instance.
        if (this.actionClickListener == null) {
            this.actionClickListener = new CancelOrderClickListener(this);
        }
        return actionClickListener;
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        // Unlike the row listener, a new dialog listener is built on every call.
        return new CancelOrderConfirmListener(this);
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return new NoOpDialogListener(this);
    }
}
