/*
 * Handles server replies for the fund split screen, storing parsed results on the activity and
 * posting UI work through runnables. A function id 217 reply is a code lookup kept in resultInfo.
 * When the activity's confirmed flag is set, one matching row fills structuredFundInfo and
 * shareholderAccount and leads to a shareholder selection and available-amount query, while
 * several rows open a candidate list. A 7610 reply supplies the splittable amount and a 7604 reply
 * confirms a placed order. Each callback dismisses the progress dialog first.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.a.c.a.a.k.trade.EntrustCancelRequest;
import com.wellebex.a.c.a.a.k.trade.MergeRequest;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

final class FundSplitHandler extends ResponseHandler {
    final FundSplitActivity activity;

    FundSplitHandler(FundSplitActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onMessageReceived(Message message) {
        this.activity.dismissProgressDialog();
        ResponseMessage response = (ResponseMessage) message.obj;
        byte[] data = response.getData();
        switch (response.getFunctionId()) {
            case 217:
                // resultInfo is kept on the activity because FundSplitItemClickListener later
                // moves its row index to the picked position.
                this.activity.resultInfo = new StockInfoRequest2(data);
                if (this.activity.confirmed) {
                    int rowCount = this.activity.resultInfo.getRowCount();
                    // No rows means the code is unknown, so a failure toast is shown and the form
                    // stays as it is.
                    if (rowCount <= 0) {
                        this.activity.showToast("查询基金代码失败！");
                        return;
                    }

                    if (rowCount == 1) {
                        this.activity.resultInfo.setRowIndex(0);
                        // A single row counts only while the code box still holds the same code,
                        // so a late reply for an older entry changes nothing.
                        if (!this.activity.getFundCode().equals(this.activity.resultInfo.getStockCode())) {
                            return;
                        }

                        this.activity.structuredFundInfo = new TokenPacket(this.activity.resultInfo.getStockCode(), (short) ((int) this.activity.resultInfo.getStockType()));
                        this.activity.structuredFundInfo.setToken(StringUtils2.getDisplayName(this.activity.resultInfo));
                        this.activity.shareholderAccount = this.activity.resultInfo.getExchangeType();
                        this.activity.runOnUiThread(new FundSplitNameUpdateRunnable(this));
                        // The name and the exchange type must both be non-blank before the
                        // shareholder is selected and the amount queried; otherwise only the name
                        // is shown.
                        if (this.activity.resultInfo.getStockName().trim().length() <= 0 || this.activity.shareholderAccount.trim().length() <= 0) {
                            return;
                        }

                        this.activity.runOnUiThread(new FundSplitQueryRefreshRunnable(this));
                    } else if (rowCount > 1) {
                        // Several matches give the drop-down a quarter of the screen height, for
                        // example 480 pixels on a 1920-pixel-high screen, before the list is
                        // built.
                        this.activity.fundCodeEdit.setDropDownHeight(WinnerApplication2.screenHeight / 4);
                        FundSplitActivity.showQueryResult(this.activity, this.activity.resultInfo);
                    }

                    return;
                }

                // Unconfirmed lookups are only listed, and an empty result shows nothing.
                if (this.activity.resultInfo.getRowCount() <= 0) {
                    return;
                }

                FundSplitActivity.showQueryResult(this.activity, this.activity.resultInfo);
                break;
            case 7610:
                MergeRequest mergeRequest = new MergeRequest(data);
                mergeRequest.rewind();
                // Only the first row's partition amount is used; with no row or an empty value,
                // the amount box keeps its text.
                if (mergeRequest.nextRow()) {
                    String amount = mergeRequest.getPartitionAmount();
                    if (!StringUtils.isEmpty(amount)) {
                        this.activity.runOnUiThread(new FundSplitStatusRunnable(this, amount));
                        return;
                    }
                }
                break;
            case 7604:
                EntrustCancelRequest entrustRequest = new EntrustCancelRequest(data);
                // The entrust number from the reply is shown in the trade result dialog, then
                // resetFields(true) clears the form.
                FundSplitActivity.showTradeResult(this.activity, "委托成功! 委托号: " + entrustRequest.getEntrustNo(), this.activity);
                this.activity.resetFields(true);
            default:
        }
    }

    @Override
    public final void handleResult(ResponseMessage response) {
        this.activity.dismissProgressDialog();
        // For function id 7604, the reply's error info is shown on the UI thread through
        // FundSplitRedirectRunnable; other ids get the base class handling.
        if (response.getFunctionId() == 7604) {
            this.activity.runOnUiThread(new FundSplitRedirectRunnable(this, response));
        } else {
            super.handleResult(response);
        }
    }

    @Override
    public final void onComplete() {
        this.activity.dismissProgressDialog();
    }
}
