/*
 * Handles one reply for the protocol trade activity, reading both the reply and the activity
 * through the handler it was built with, and branches on the reply's function id. Code lookups and
 * quotes go to static helpers on ProtocolEachBuyActivity. Eligibility replies update the buyable
 * hint, and a time reply may mark the account selected. A 105 reply fills the transfer-allowed
 * label. A 332 reply confirms an order and clears the inputs, and every other id refreshes the
 * sellable hint.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.app.AlertDialog;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.sdk.net.client.protocol.message.trade.EntrustOrderRequest;
import com.wellebex.winner.sharetransfer.R;

import java.util.Calendar;
import java.util.TimeZone;

final class EntrustResultRunnable implements Runnable {
    final ResultHandler holder;

    @Override
    public void run () {
            // A 217 reply is handled here only when its request id matches the activity's current
            // one; a 217 reply with another id skips every branch below and ends in the default
            // sellable hint update.
            if (holder.response.getFuncId() == 217 && holder.response.getRequestId() == holder.activity.requestId) {
                ProtocolEachBuyActivity.handleCodeQueryResult(holder.activity, holder.response);
            }
            else if (holder.response.getFuncId() == 36862) {
                ProtocolEachBuyActivity.handleQuoteResult(holder.activity, holder.response);
            }
            else if (301 == holder.response.getFuncId()) {
                EligibilityQueryRequest request = new EligibilityQueryRequest(holder.response.getBody());
                // 更新可买提示
                holder.activity.updateBuyableHint(request);
            }
            // 当前时间查询请求
            else if (holder.response.getFuncId() == 2306) {
                StockMinuteHistoryReport report = new StockMinuteHistoryReport(holder.response.getBody());
                // The report value is taken as seconds and scaled to milliseconds.
                long time = report.getValue() * 1000L;
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
                calendar.setTimeInMillis(time);
                // 北京时间 15:00 及以后
                int now = (calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND)) * 1000;
                // 54000000 ms is 15 × 3600 × 1000; for example 14:59:59 gives 53999000 and does
                // not mark the account, while 15:00:00 does.
                if (now >= 54000000L) {
                    ProtocolEachBuyActivity.markAccountSelected(holder.activity);
                }
            }
            else if (holder.response.getFuncId() == 105) {
                TradeRequest tradeRequest = new TradeRequest(holder.response.getBody());
                String no = tradeRequest.getErrorNo();
                switch (no) {
                    case "":
                    case "0":
                        TextView _tmpTxtView2;
                        String _tmpStr;
                        // Flag "0" shows 否 and "1" shows 是; any other value returns without
                        // touching the label, and error numbers other than empty or "0" leave it
                        // unchanged too.
                        if (tradeRequest.getString("stbtrans_type_flag").equals("0"))  {
                            _tmpTxtView2 = holder.activity.aboutCodeInfoLayout.getIsAllowTextView();
                            _tmpStr = " 否";
                        } else if (tradeRequest.getString("stbtrans_type_flag").equals("1")) {
                            _tmpTxtView2 = holder.activity.aboutCodeInfoLayout.getIsAllowTextView();
                            _tmpStr = " 是";
                        } else {
                            return;
                        }
                        _tmpTxtView2.setText(_tmpStr);
                        break;
                }
            } else {
                switch (holder.response.getFuncId()) {
                    case 332:
                        EntrustOrderRequest request2 = new EntrustOrderRequest(holder.response.getBody());
                        if (request2.getRowCount() > 0) {
                            final String msg = ("委托成功.\n委托编号：")+ request2.getEntrustNo();
                            new AlertDialog.Builder(holder.activity)
                                    .setTitle(R.string.trade_dialog_title)
                                    .setNegativeButton("确定", null)
                                    .setIcon(android.R.drawable.ic_menu_agenda)
                                    .setMessage(msg)
                                    .show();
                        }
                        // Inputs are cleared whenever a 332 reply arrives, even when it has no
                        // rows and no dialog was shown.
                        holder.activity.clearInputs(true);
                        break;
                    default:
                        holder.activity.updateSellableHint(holder.response);
                        break;
                }
            }

    }

    EntrustResultRunnable(ResultHandler p1) {
        super();
        holder = p1;

    }
}
