/*
 * Handles server replies for the fund merge screen, writing parsed results into the activity's
 * shared fields and posting UI work through small runnables. A function id 217 reply is a code
 * lookup stored in queryResult. When the activity's merged flag is set, one matching row fills
 * fundInfo and userToken and leads to a shareholder selection and fund info query, while several
 * rows open a candidate list. A 7610 reply carries the mergeable amount, and a 7603 reply reports
 * a placed order. Each callback dismisses the progress dialog first.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.a.c.a.a.k.trade.EntrustOrderRequest;
import com.wellebex.a.c.a.a.k.trade.MergeRequest;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

final class FundMergeHandler extends ResponseHandler {
    final FundMergeActivity activity;

    FundMergeHandler(FundMergeActivity callback) {
        super();
        this.activity = callback;
    }

    @Override
    public final void onMessageReceived(Message message) {
        // The dialog is closed before parsing so that it also closes when a branch below returns
        // early.
        this.activity.dismissProgressDialog();
        ResponseMessage response = (ResponseMessage) message.obj;
        byte[] data = response.getData();
        switch (response.getFunctionId()) {
            case 217:
                // queryResult is kept on the activity because FundMergeItemClickListener later
                // moves its row index to the position the user picks.
                this.activity.queryResult = new StockInfoRequest2(data);
                if (this.activity.merged) {
                    int rowCount = this.activity.queryResult.getRowCount();
                    // Zero rows means the code matched nothing, so a failure toast is shown and no
                    // field is changed.
                    if (rowCount <= 0) {
                        this.activity.showToast("查询基金代码失败！");
                        return;
                    }

                    if (rowCount == 1) {
                        this.activity.queryResult.setRowIndex(0);
                        // A single row is used only if its code still equals the code box text, so
                        // a late reply for an older entry changes nothing.
                        if (!this.activity.getFundCode().equals(this.activity.queryResult.getStockCode())) {
                            return;
                        }

                        this.activity.fundInfo = new TokenPacket(this.activity.queryResult.getStockCode(), (short) ((int) this.activity.queryResult.getStockType()));
                        this.activity.fundInfo.setToken(StringUtils2.getDisplayName(this.activity.queryResult));
                        this.activity.userToken = this.activity.queryResult.getExchangeType();
                        this.activity.runOnUiThread(new FundMergeNameUpdateRunnable(this));
                        // The shareholder selection and query run only when both the stock name
                        // and exchange type are non-blank; with either one blank, only the name is
                        // shown.
                        if (this.activity.queryResult.getStockName().trim().length() <= 0 || this.activity.userToken.trim().length() <= 0) {
                            return;
                        }

                        this.activity.runOnUiThread(new FundMergeQueryRefreshRunnable(this));
                    } else if (rowCount > 1) {
                        // With several matches the drop-down gets a quarter of the screen height
                        // before the list is shown, for example 480 pixels on a 1920-pixel-high
                        // screen.
                        this.activity.fundCodeEdit.setDropDownHeight(WinnerApplication2.screenHeight / 4);
                        FundMergeActivity.showStockInfo(this.activity, this.activity.queryResult);
                    }

                    return;
                }

                // Without the merged flag, results are only listed, and only when there is at
                // least one row.
                if (this.activity.queryResult.getRowCount() <= 0) {
                    return;
                }

                FundMergeActivity.showStockInfo(this.activity, this.activity.queryResult);
                break;
            case 7610:
                MergeRequest mergeRequest = new MergeRequest(data);
                mergeRequest.rewind();
                // Only the first row is read; with no row or an empty amount, the available-amount
                // box keeps its value.
                if (mergeRequest.nextRow()) {
                    String amount = mergeRequest.getMergeAmount();
                    if (!StringUtils.isEmpty(amount)) {
                        this.activity.runOnUiThread(new FundMergeStatusRunnable(this, amount));
                        return;
                    }
                }
                break;
            case 7603:
                EntrustOrderRequest entrustRequest = new EntrustOrderRequest(data);
                // The entrust number from the reply is shown in the trade result dialog, then
                // resetFields(true) clears the form for the next order.
                FundMergeActivity.showTradeResult(this.activity, "委托成功! 委托号: " + entrustRequest.getEntrustNo(), this.activity);
                this.activity.resetForm(true);
            default:
        }
    }

    @Override
    public final void handleResult(ResponseMessage response) {
        this.activity.dismissProgressDialog();
        // For function id 7603, the reply's error info is shown on the UI thread through
        // FundMergeRedirectRunnable; other ids get the base class handling.
        if (response.getFunctionId() == 7603) {
            this.activity.runOnUiThread(new FundMergeRedirectRunnable(this, response));
        } else {
            super.handleResult(response);
        }
    }

    @Override
    public final void onComplete() {
        this.activity.dismissProgressDialog();
    }
}
