/*
 * Handles one network reply for the ETF purchase and redemption screen, choosing its work by
 * function id. Error replies are toasted and replies without a body are ignored. Otherwise the
 * body is parsed into the packet type for its id, and the result either fills the activity's views
 * and fields or starts the next step. queryPending makes each "nothing found" toast or failure
 * dialog appear once, until EtfQueryConfirmListener clears it for the next order. The task touches
 * views, so it has to run on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.EntrustNoQueryRequest;
import com.wellebex.trade.request5.LegacyEnableAmountRequest;
import com.wellebex.trade.request5.ShareholderInfoRequest;
import com.wellebex.protocol.TokenPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.trades.R;

final class EtfPurchaseResultTask
        implements Runnable {
    final EtfPurchaseHolder holder;
    final Message message;

    EtfPurchaseResultTask(EtfPurchaseHolder holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void run() {
        ResponseMessage result = (ResponseMessage) this.message.obj;
        // The progress dialog is dismissed before any check, so it also closes on error and empty
        // replies.
        this.holder.activity.dismissProgressDialog();
        int errorNo = result.getErrorNo();
        if (errorNo != 0) {
            String e = result.getErrorInfo();
            Toast.makeText(this.holder.activity, e, Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] resp = result.getMessageBody();
        if (resp == null) {
            return;
        }
        int functionId = result.getFunctionId();
        if (functionId == 407) {
            ShareholderInfoRequest packet = new ShareholderInfoRequest(resp);
            // Accounts are stored in the current session only when the reply carries a result set.
            if (packet.getResultSet() != null) {
                WinnerApplication.getInstance().getConnectionManager().getCurrentSession().setStockAccounts(packet);
            }
            if (packet.getRowCount() > 0) {
                // With at least one account row, the activity resumes whatever was waiting on it.
                // The enable-info query runs when needAccountRetry is set, the order is submitted
                // when pendingFlag is set, and both may run.
                if (this.holder.activity.needAccountRetry) {
                    this.holder.activity.requestEnableInfo();
                }
                if (this.holder.activity.pendingFlag) {
                    this.holder.activity.submitOrder();
                }
            } else if (!this.holder.activity.queryPending) {
                this.holder.activity.queryPending = true;
                this.holder.activity.showToast("查询股东账号失败!");
            }
        } else if (functionId == 217) {
            StockInfoRequest2 stockPacket = new StockInfoRequest2(resp);
            if (stockPacket.getResultSet() == null) return;
            if (stockPacket.getRowCount() > 0) {
                // Rows are scanned for the one whose code equals currentCode. The first match ends
                // the task, and if no row matches, nothing happens.
                for (int i = 0; i < stockPacket.getRowCount(); i++) {
                    stockPacket.setRowIndex(i);
                    if (this.holder.activity.currentCode.equals(stockPacket.getStockCode())) {
                        TokenPacket token = new TokenPacket(stockPacket.getStockCode(), (short) stockPacket.getCodeType());
                        token.setStockName(StringUtils2.getStockName(stockPacket));
                        this.holder.activity.accountCode = stockPacket.getAccountCode();
                        // accountCode is stored for the matching row either way.
                        // onStockInfoReceived runs only when both the market code and that account
                        // code are non-blank after trimming.
                        if ((stockPacket.getMarketCode().trim().length() > 0) && (this.holder.activity.accountCode.trim().length() > 0)) {
                            ETFPurchaseRedemptActivity.onStockInfoReceived(this.holder.activity, token);
                        }
                        return;
                    }
                }
            } else {
                this.holder.activity.showToast("查找基金代码失败");
            }
        } else if (functionId == 405) {
            MultiRecordResponse enablePacket = new MultiRecordResponse(resp);
            if (enablePacket.getResultSet() == null) return;
            if (enablePacket.getRowCount() > 0) {
                enablePacket.setRowIndex(0);
                // Only the first row's enable_balance is shown in the available-money view.
                String enableAmount = enablePacket.getString("enable_balance");
                this.holder.activity.enableMoneyValueView.setText(enableAmount);
            } else if (!this.holder.activity.queryPending) {
                this.holder.activity.queryPending = true;
                this.holder.activity.showToast("当前没有可用资金!");
            }
        } else if (functionId == 403) {
            MultiRecordResponse stockListPacket = new MultiRecordResponse(resp);
            int recordCount = stockListPacket.getRowCount();
            if (stockListPacket.getResultSet() == null) return;
            if (recordCount > 0) {
                // While loading, every stock_code is collected before the result is shown.
                // Otherwise only enable_amount of the first row (the code's holding) is displayed.
                if (this.holder.activity.loading) {
                    // rewind puts the cursor before the first row, so each nextRow call reads rows
                    // 0 to len-1 in turn. stockCodeList is rebuilt at exactly that size.
                    stockListPacket.rewind();
                    int len = stockListPacket.getRowCount();
                    this.holder.activity.stockCodeList = new String[len];
                    for (int i = 0; i < len; i++) {
                        stockListPacket.nextRow();
                        this.holder.activity.stockCodeList[i] = stockListPacket.getString("stock_code");
                    }
                    this.holder.activity.showQueryResult(stockListPacket);
                    // clearLoading runs after showQueryResult, so the result is shown while
                    // loading is still set.
                    ETFPurchaseRedemptActivity.clearLoading(this.holder.activity);
                } else {
                    stockListPacket.setRowIndex(0);
                    String available = stockListPacket.getString("enable_amount");
                    this.holder.activity.enableMoneyValueView.setText(available);
                }
            } else {
                ((LinearLayout) this.holder.activity.findViewById(R.id.etfchicanglinear)).setVisibility(View.GONE);
                // An empty holding list also hides the holdings panel and shows 0 as the available
                // amount.
                this.holder.activity.showToast("当前您没有持仓");
                this.holder.activity.enableMoneyValueView.setText("0");
            }
        } else if (functionId == 301) {
            LegacyEnableAmountRequest amountPacket = new LegacyEnableAmountRequest(resp);
            if (amountPacket.getResultSet() == null) return;
            if (amountPacket.getRowCount() > 0) {
                // The 301 reply fills the purchase upper-limit view, not the available-money view.
                String available = amountPacket.getEnableAmount();
                this.holder.activity.enablePurchaseUpLimitView.setText(available);
            } else if (!this.holder.activity.queryPending) {
                this.holder.activity.queryPending = true;
                this.holder.activity.showToast("当前没有可以申购的lof基金!");
            }
        } else if (functionId == 302) {
            EntrustNoQueryRequest packet = new EntrustNoQueryRequest(resp);
            if (packet.getResultSet() != null) {
                // The failure text depends on purchaseMode and is used only when the reply has no
                // rows.
                String hint = this.holder.activity.purchaseMode ? "申购操作失败!" : "赎回操作失败!";
                if (packet.getRowCount() > 0) {
                    String entrustNo = packet.getEntrustNo();
                    String message = "委托成功,委托编号：" + entrustNo;
                    // On success, a warning dialog shows the entrust number, and then the form is
                    // cleared for the next order.
                    ETFPurchaseRedemptActivity.showWarningDialog(this.holder.activity, message);
                    ETFPurchaseRedemptActivity.clearForm(this.holder.activity);
                } else if (!this.holder.activity.queryPending) {
                    this.holder.activity.queryPending = true;
                    ETFPurchaseRedemptActivity.showWarningDialog(this.holder.activity, hint);
                }
            }
        }
    }
}
