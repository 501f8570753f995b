/*
 * Handles every reply to PurchaseHelper's requests on one handler, switching on function id.
 * Replies 302 and 1731 are order results: rows with entrust number "-1" store their error text in
 * the matching item's range, and the dialog then shows the results. Reply 107 builds items from
 * the returned rows and, if there are any, puts their count into the dialog's prompt. Reply 301 is
 * matched to its stock by sequence number and stores the amount. Once replies and completions
 * reach the item count, submitOrders runs; onComplete advances the same counter.
 */
package com.wellebex.winner.trade.bus.newstock.subscribe;

import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.reply.LastPriceQuery;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

final class PurchaseResponseHandler extends ResponseHandler {
    final PurchaseHelper helper;

    PurchaseResponseHandler(PurchaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onMessageReceived(Message msg) {
        // Every message must carry a ResponseMessage in obj, because the cast and getFunctionId
        // run unchecked.
        final ResponseMessage message = (ResponseMessage) msg.obj;
        switch (message.getFunctionId()) {
            case 302: // 委托
            case 1731:
                Logger.log("----------->处理股票申购1" + message.getFunctionId());
                // The dialog is dismissed before any row is read, and showResultDialog runs only
                // after all rows are processed.
                helper.dialog.dismiss();

                final RequestPacket resultRequestPacket = new RequestPacket(message.getResultData());
                for (int i = 0, size = resultRequestPacket.getRowCount(); i < size; i++) {
                    resultRequestPacket.setRowIndex(i);
                    final String stockCode = resultRequestPacket.getString("stock_code");
                    // 记录返回结果
                    final String entrustNo = resultRequestPacket.getString("entrust_no");
                    // Only failed rows are written back. entrust_result is the default text,
                    // replaced by error_result when that is non-empty. Items whose range stays
                    // null are later counted as successes by SubscribeResultHelper.
                    if ("-1".equals(entrustNo)) {
                        String error = resultRequestPacket.getString("entrust_result");
                        if (!StringUtils.isEmpty(resultRequestPacket.getString("error_result"))) {
                            error = resultRequestPacket.getString("error_result");
                        }

                        for (int j = 0, length = helper.items.size(); j < length; j++) {
                            final IpoPurchaseItem item = helper.items.get(j);
                            // Only the first item with this code receives the error.
                            if (item.getCode().equals(stockCode)) {
                                item.setRange(error);
                                break;
                            }
                        }
                    }
                }

                helper.dialog.showResultDialog();
                break;
            case 107: // 申购额度查询
                LastPriceQuery request = new LastPriceQuery(message.getResultData());
                ArrayList<IpoPurchaseItem> data = new ArrayList<IpoPurchaseItem>();
                for (int i = 0, size = request.getRowCount(); i < size; i++) {
                    request.setRowIndex(i);
                    IpoPurchaseItem item = new IpoPurchaseItem();
                    item.setName(request.getString("stock_name"));
                    item.setCode(request.getString("stock_code"));
                    String price = request.getString("last_price");

                    // "--" stays as the displayed price whenever formatDecimal throws.
                    String priceString = "--";
                    try {
                        priceString = StringUtils.formatDecimal(price, 2);
                    } catch (Exception e) {
                    }

                    // high_amount is stored as the market value, and exchange_type as the limit
                    // that loadItems and submitOrders read as the exchange type.
                    item.setMarket(request.getString("high_amount"));
                    item.setPrice(priceString);
                    item.setLimit(request.getString("exchange_type"));
                    data.add(item);
                }

                // With no rows, the prompt text is left as it was.
                if (data.size() > 0) {
                    String text = "今日有" + data.size() + "只新股可申购,是否帮您满额申购？";
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    // The span runs from index 3 up to the first "只", so it covers exactly the
                    // count: for 12 stocks, "今日有12只" highlights "12".
                    builder.setSpan(new ForegroundColorSpan(-898729), 3, text.indexOf("只"), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    helper.dialog.setNumText(builder);
                }
                break;
            case 301: // 可用资金查询
                // The sequence number ties the reply to the value sendRequestForSeq returned for
                // that stock in loadItems.
                int seq = message.getSeqNo();
                Iterator<Map.Entry<String, Integer>> iterator = helper.requestIds.entrySet().iterator();

                // The counter rises for every 301 reply, whether or not a matching entry is found.
                helper.finishedCount++;
                while (iterator.hasNext()) {
                    Map.Entry<String, Integer> entry = iterator.next();
                    String key = entry.getKey();
                    // The map value is an Integer compared with an int, so it is unboxed and
                    // compared by value.
                    if (entry.getValue() == seq) {

                        // 保存 key
                        MultiRecordResponse response = new MultiRecordResponse(message.getResultData());
                        // The amount is stored under the stock code, then read back and copied
                        // into the first item with that code, where submitOrders uses it as the
                        // order amount.
                        helper.enableAmounts.put(key, response.getString("enable_amount"));

                        // 更新 item 的"可用资金"
                        String enableAmount = helper.enableAmounts.get(key);
                        for (int i = 0, size = helper.items.size(); i < size; i++) {
                            IpoPurchaseItem item = helper.items.get(i);
                            if (item.getCode().equals(key)) {
                                item.setAmount(enableAmount);
                                break;
                            }
                        }

                        break;
                    }
                }
                Logger.log("------------------------>可用资金查询，目前第" + helper.finishedCount + ",总共 " + helper.items.size());
                // With three items, orders go out on the third counted event, whether that event
                // is a 301 reply or an onComplete call.
                if (helper.finishedCount >= helper.items.size()) {
                    helper.dialog.dismiss();
                    helper.submitOrders();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onComplete() {
        // Each completion counts the same as a 301 reply toward the item count and uses the same
        // threshold to trigger submitOrders.
        Logger.log("------------------------>可用资金查询，目前第" + helper.finishedCount + ",总共 " + helper.items.size());
        helper.finishedCount++;

        if (helper.finishedCount >= helper.items.size()) {
            helper.dialog.dismiss();
            helper.submitOrders();
        }
    }
}
