/*
 * Handles one server reply for the fund purchase/redeem screen. It closes the progress dialog,
 * shows a nonzero error number as a toast, and otherwise dispatches the body by sender id and
 * function id. A reply from the activity's list query goes to UpdateListRunnable; other replies
 * update the lookup result, available funds, shareholder data, fund info or the order result on
 * the activity. Several empty-result branches share the activity's queryPending flag, which they
 * set so their message appears once; ConfirmClickListener clears it.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.EntrustNoQueryRequest;
import com.wellebex.trade.request5.LegacyEnableAmountRequest;
import com.wellebex.trade.request5.ShareholderInfoRequest;
import com.wellebex.trade.request5.StockBaseRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

final class ResponseRunnable implements Runnable
{
    ResponseRunnable(ResultHandler var1, Message var2)
    {
        this.handler = var1;
        this.message = var2;
    }

    public final void run()
    {
        // message.obj must hold a ResponseMessage; the cast fails on anything else.
        ResponseMessage var1 = (ResponseMessage)this.message.obj;
        // The progress dialog is closed for every reply, before the error check, so it does not
        // stay open on failure.
        this.handler.activity.dismissProgressDialog();

        // A nonzero error number shows the server's error text as a short toast and ends the
        // handling.
        if (var1.getErrorNo() != 0)
        {
            Toast.makeText(this.handler.activity, var1.getErrorInfo(), Toast.LENGTH_SHORT).show();
        }
        else
        {
            byte[] var2 = var1.getBody();

            // A null body ends the handling without any message.
            if (var2 != null)
            {
                // A reply whose sender id equals requestId is treated as the list query and skips
                // the function id switch.
                if (this.handler.activity.requestId == var1.getSenderId())
                {
                    OTLofFundPurchaseRedeemActivity var18 = this.handler.activity;
                    // runOnUiThread runs UpdateListRunnable at once when already on the UI thread
                    // and posts it otherwise.
                    var18.runOnUiThread(new UpdateListRunnable(var18, var1));
                }
                else
                {
                    switch (var1.getFunctionId())
                    {
                        // Reads serial_no into the activity; only a non-empty value opens the
                        // confirm dialog, otherwise the reply ends silently.
                        case 29012:
                            RequestPacket var3 = new RequestPacket(var2);
                            this.handler.activity.serialNo = var3.getString("serial_no");

                            if (!StringUtils.isEmpty(this.handler.activity.serialNo))
                            {
                                this.handler.activity.showConfirmDialog();
                            }

                            return;

                        case 217:
                            // The new result replaces lastResult even when it is not shown, so a
                            // later dropdown pick reads these rows.
                            this.handler.activity.lastResult = new StockInfoRequest2(var2);

                            // With codeLookupStarted set, the rows answer a typed code. One row
                            // may load that stock directly, several rows open a dropdown, and none
                            // gives a failure toast. Without the flag, any rows go straight to
                            // showStockInfo.
                            if (this.handler.activity.codeLookupStarted)
                            {
                                if (this.handler.activity.lastResult != null && this.handler.activity.lastResult.getResultSet() != null)
                                {
                                    if (this.handler.activity.lastResult.getRowCount() > 0)
                                    {
                                        int var17 = this.handler.activity.lastResult.getRowCount();

                                        // A single row is used only if its code equals the typed
                                        // stockCode exactly, so a lone partial match does nothing.
                                        if (var17 == 1)
                                        {
                                            // Row 0 is selected before reading so the getters
                                            // below return that single row.
                                            this.handler.activity.lastResult.setRowIndex(0);

                                            if (this.handler.activity.stockCode.equals(this.handler.activity.lastResult.getStockCode()))
                                            {
                                                // Code and exchange type are read before the branch
                                                // below, and requestStockInfo receives them after
                                                // it.
                                                String var19 = this.handler.activity.lastResult.getStockCode();
                                                String var20 = this.handler.activity.lastResult.getExchangeType();
                                                TokenPacket var21 = new TokenPacket(this.handler.activity.lastResult.getStockCode(), (short)this.handler.activity.lastResult.getStockType());
                                                var21.setToken(StringUtils2.getStockName(this.handler.activity.lastResult));
                                                // accountCode is set from the exchange type before
                                                // the check below reads it.
                                                this.handler.activity.accountCode = this.handler.activity.lastResult.getExchangeType();

                                                // The onStockInfoReceived path needs both the stock account
                                                // and the exchange type to be non-blank. Stock info
                                                // is requested on either path.
                                                if (this.handler.activity.lastResult.getStockAccount().trim().length() > 0 && this.handler.activity.accountCode.trim().length() > 0)
                                                {
                                                    OTLofFundPurchaseRedeemActivity.onStockInfoReceived(this.handler.activity, var21);
                                                }
                                                else
                                                {
                                                    OTLofFundPurchaseRedeemActivity.requestCodeInfo(this.handler.activity, var21);
                                                }

                                                this.handler.activity.requestStockInfo(var19, var20);
                                            }
                                            else
                                            {
                                                return;
                                            }
                                        }
                                        else
                                        {
                                            if (var17 <= 1)
                                            {
                                                return;
                                            }

                                            // The dropdown is a quarter of the screen height: with
                                            // screenHeight 1920 it is 480 pixels tall, and integer
                                            // division drops any remainder.
                                            this.handler.activity.stockCodeEdit.setDropDownHeight(WinnerApplication2.screenHeight / 4);
                                            OTLofFundPurchaseRedeemActivity.showStockInfo(this.handler.activity, this.handler.activity.lastResult);
                                        }
                                    }
                                    else
                                    {
                                        // Zero rows: a toast reports that the fund code lookup
                                        // failed.
                                        this.handler.activity.showToast("查找基金代码失败");
                                    }
                                }
                                else
                                {
                                    return;
                                }
                            }
                            else if (this.handler.activity.lastResult.getRowCount() > 0)
                            {
                                // Outside a code lookup the rows are shown only when there is at
                                // least one; an empty result is ignored.
                                OTLofFundPurchaseRedeemActivity.showStockInfo(this.handler.activity, this.handler.activity.lastResult);
                            }

                            return;

                        case 405:
                            // Reads the first row's enable_balance into the available-funds text;
                            // a missing result set leaves the text as it was.
                            MultiRecordResponse var13 = new MultiRecordResponse(var2);

                            if (var13.getResultSet() == null)
                            {
                                return;
                            }
                            else if (var13.getRowCount() > 0)
                            {
                                // setRowIndex(0) picks the first row; later rows are not read.
                                var13.setRowIndex(0);
                                String var15 = var13.getString("enable_balance");
                                this.handler.activity.enableMoneyValueText.setText(var15);
                            }
                            else
                            {
                                label193:
                                {
                                    // Two empty replies in a row: the first finds queryPending
                                    // false, shows the no-available-funds toast and sets the flag;
                                    // the second finds it true and returns quietly.
                                    if (!this.handler.activity.queryPending)
                                    {
                                        this.handler.activity.queryPending = true;
                                        this.handler.activity.showToast("当前没有可用资金!");
                                        break label193;
                                    }

                                    return;
                                }
                            }

                            return;

                        case 407:
                            // Stores the shareholder data in the current session whenever a result
                            // set came back, before the rows are checked.
                            ShareholderInfoRequest var9 = new ShareholderInfoRequest(var2);

                            if (var9.getResultSet() != null)
                            {
                                WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().setShareholderInfo(var9);
                            }

                            // With rows, a set accountLoadFailed first resubmits the order through
                            // submitOrder, then pendingFlag decides whether the confirm dialog
                            // opens; both can happen for one reply.
                            if (var9.getRowCount() > 0)
                            {
                                if (this.handler.activity.accountLoadFailed)
                                {
                                    this.handler.activity.submitOrder();
                                }

                                if (!this.handler.activity.pendingFlag)
                                {
                                    return;
                                }

                                this.handler.activity.showConfirmDialog();
                                return;
                            }
                            else
                            {
                                // No rows gives the shareholder-account query failure toast, once
                                // per queryPending cycle.
                                label224:
                                {
                                    if (!this.handler.activity.queryPending)
                                    {
                                        this.handler.activity.queryPending = true;
                                        this.handler.activity.showToast("查询股东账号失败!");
                                        break label224;
                                    }

                                    return;
                                }
                            }

                            return;

                        case 403:
                            // Writes the first row's enable_amount into the same text as the 405
                            // branch, or 0 when there are no rows; a missing result set leaves it
                            // unchanged.
                            MultiRecordResponse var12 = new MultiRecordResponse(var2);

                            if (var12.getResultSet() == null)
                            {
                                return;
                            }
                            else
                            {
                                String var14;
                                TextView var16;

                                if (var12.getRowCount() <= 0)
                                {
                                    var14 = "0";
                                    var16 = this.handler.activity.enableMoneyValueText;
                                }
                                else
                                {
                                    var12.setRowIndex(0);
                                    var14 = var12.getString("enable_amount");
                                    var16 = this.handler.activity.enableMoneyValueText;
                                }

                                var16.setText(var14);
                                return;
                            }

                        case 105:
                            // Copies sign_flag, sub_risk_url and file_dir from the reply into
                            // activity fields; nothing is shown here.
                            StockBaseRequest var5 = new StockBaseRequest(var2);
                            this.handler.activity.fundType = var5.getString("sign_flag");
                            this.handler.activity.unusedText1 = var5.getString("sub_risk_url");
                            this.handler.activity.unusedText2 = var5.getString("file_dir");
                            return;

                        case 301:
                            // Shows the available purchase amount in the upper-limit text. No rows
                            // gives the no-purchasable-LOF-fund toast, once per queryPending
                            // cycle.
                            LegacyEnableAmountRequest var7 = new LegacyEnableAmountRequest(var2);

                            if (var7.getResultSet() == null)
                            {
                                return;
                            }
                            else if (var7.getRowCount() > 0)
                            {
                                String var11 = var7.getEnableAmount();
                                this.handler.activity.enablePurchaseUpLimitText.setText(var11);
                            }
                            else
                            {
                                label108:
                                {
                                    if (!this.handler.activity.queryPending)
                                    {
                                        this.handler.activity.queryPending = true;
                                        this.handler.activity.showToast("当前没有可以申购的LOF基金!");
                                        break label108;
                                    }

                                    return;
                                }
                            }

                            return;

                        case 302:
                            // The order reply: a missing result set falls through to the empty
                            // default, so nothing happens.
                            EntrustNoQueryRequest var6 = new EntrustNoQueryRequest(var2);

                            if (var6.getResultSet() != null)
                            {
                                label54:
                                {
                                    String var8;

                                    // The failure text is chosen with isSubscribe checked before
                                    // isPurchase, so subscribe wins when both flags are set;
                                    // neither flag means redeem.
                                    if (this.handler.activity.isSubscribe)
                                    {
                                        var8 = "认购操作失败!";
                                    }
                                    else if (this.handler.activity.isPurchase)
                                    {
                                        var8 = "申购操作失败!";
                                    }
                                    else
                                    {
                                        var8 = "赎回操作失败!";
                                    }

                                    // No rows shows the failure dialog once per queryPending
                                    // cycle.
                                    if (var6.getRowCount() <= 0)
                                    {
                                        if (!this.handler.activity.queryPending)
                                        {
                                            this.handler.activity.queryPending = true;
                                            OTLofFundPurchaseRedeemActivity.showWarningDialog(this.handler.activity, var8);
                                            break label54;
                                        }
                                    }
                                    else
                                    {
                                        // The entrust number from the reply is shown in a success
                                        // dialog.
                                        String var10 = var6.getEntrustNo();
                                        OTLofFundPurchaseRedeemActivity.showWarningDialog(this.handler.activity, "委托成功,委托编号：" + var10);
                                        // After success clearInputs is called with true. The
                                        // dropdown click path calls it with false.
                                        this.handler.activity.clearInputs(true);
                                        break label54;
                                    }
                                }

                                return;
                            }

                        // Function ids not listed above are ignored.
                        default:
                    }
                }
            }
        }
    }

    private final ResultHandler handler;
    private final Message message;
}
