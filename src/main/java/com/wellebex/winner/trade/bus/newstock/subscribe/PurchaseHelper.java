/*
 * Drives a batch subscription of new stocks. loadItems reads the items from the shared data
 * holder, records a stock account on each, and sends one query per item whose reply carries an
 * enable_amount. It remembers each request's sequence number under the stock code.
 * PurchaseResponseHandler, installed as responseHandler, matches replies by that number, writes
 * the amounts into the items and counts finished items. Once the count reaches the item count it
 * calls submitOrders, which sends one batch request with function 1731 for several items or a
 * single order otherwise. The same handler then passes the result to the dialog.
 */
package com.wellebex.winner.trade.bus.newstock.subscribe;

import android.os.Handler;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request2.ConfirmOrderRequest;
import com.wellebex.trade.request2.OrderRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.trade.request5.EntrustOrderRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;
import com.wellebex.winner.trade.bus.newstock.view.PurchaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PurchaseHelper {
    /**
     * This is the shared list from the data holder, not a copy made here. The handler writes
     * amounts and error texts straight into these objects, and submitOrders reads them back.
     */
    List<IpoPurchaseItem> items;
    /**
     * Built with this helper so the handler can reach items, both maps, the counter and the
     * dialog.
     */
    Handler responseHandler = new PurchaseResponseHandler(this);
    /**
     * key: 股票代码, value: 可用申购金额
     */
    Map<String, String> enableAmounts = new HashMap<String, String>();
    /**
     * 完成的股票个数
     */
    int finishedCount = 0;

    /**
     * key: 股票代码 value: 可用金额请求返回的 seq，可用此 seq 判断属于哪一个股票
     */
    Map<String, Integer> requestIds = new HashMap<String, Integer>();
    /**
     * Receives dismiss and result calls from the handler; it is set only by the constructor.
     */
    PurchaseDialog dialog;

    public PurchaseHelper(PurchaseDialog dialog) {
        this.dialog = dialog;
    }

    public final void loadItems() {
        // The unchecked cast expects a List of IpoPurchaseItem under "new_stock_items". When
        // nothing is stored there, items stays null and no request is sent.
        items = (List<IpoPurchaseItem>) WinnerApplication2.getInstance().getServiceManager().getDataHolder()
                .getData("new_stock_items");
        // The counter restarts on every load, so replies are counted from zero against this list.
        finishedCount = 0;
        if (items != null) {
            for (int i = 0, size = items.size(); i < size; i++) {
                final IpoPurchaseItem item = items.get(i);
                // The exchange type is kept as the limit (107's exchange_type). The resolved stock account is
                // stored through setDate() and read back with getDate() in submitOrders.
                final String account = resolveAccount(item.getLimit());

                //记录下账户
                item.setDate(account);

                // stockcode keys requestIds, and the handler compares it against item codes, so
                // both sides use getCode().
                final String stockcode = item.getCode();
                final String stockName = item.getCode();
                final String price = item.getPrice();
                final String exchangeType = item.getLimit();
                // seq stays 0 when neither stock nor margin trading is active, and that 0 is still
                // stored for the code.
                int seq = 0;

                // Stock accounts query with EligibilityQueryRequest and margin accounts with
                // OrderRequest. Both carry entrust property "0", side "1", the item's price, and
                // the exchange type held in getLimit.
                if (TradeHelper.isStockTrade()) {
                    EligibilityQueryRequest request = new EligibilityQueryRequest();
                    request.setStockAccount(account);
                    request.setExchangeType(exchangeType);
                    request.setStockCode(stockName);
                    request.setEntrustPrice(price);
                    request.setEntrustProp("0");
                    request.setEntrustBs("1");

                    seq = TradeRequests.sendRequestForSeq(request, responseHandler);

                } else if (TradeHelper.isMarginTrade()) {
                    OrderRequest request = new OrderRequest();
                    request.setStockAccount(account);
                    request.setExchangeType(exchangeType);
                    request.setStockCode(stockName);
                    request.setEntrustPrice(price);
                    request.setEntrustProp("0");
                    request.setEntrustBs("1");

                    seq = TradeRequests.sendRequestForSeq(request, responseHandler);
                }

                // Two items with the same code share one key, so only the later sequence number is
                // kept.
                requestIds.put(stockcode, seq);
            }
        }


    }

    /**
     * Called by the handler once replies and completions together reach the item count.
     */
    final void submitOrders() {
        RequestPacket request = null;
        // 112 is kept only when account info exists and the client category is 3. A missing
        // account, category 1 or category 2 all give 103.
        int functionId = 112;
        if (WinnerApplication2.getInstance().getConnectionManager().getAccountInfo() == null || WinnerApplication2.getInstance().getConnectionManager().getAccountInfo().getClientCategory().getValue() == 1
                || WinnerApplication2.getInstance().getConnectionManager().getAccountInfo().getClientCategory().getValue() != 3) {
            functionId = 103;
        }

        // Several items go out in one request. Each item becomes
        // "exchange,account,code,1,price,amount,0", and items are joined by ";" once the trailing
        // one is cut. Two items give, for example, "1,A1,C1,1,10.00,500,0;2,A2,C2,1,5.00,200,0",
        // where the account comes from getDate and the amount is the one the handler wrote. The
        // list needs at least one item, because the else branch reads index 0.
        if (items.size() > 1) {
            request = new RequestPacket(functionId, 1731);
            String batch_entrust_info = "";
            for (int i = 0; i < items.size(); i++) {
                final IpoPurchaseItem item = items.get(i);
                batch_entrust_info += item.getLimit() + ","
                    + item.getDate() + "," +
                    item.getCode() + ","
                    + "1,"
                    + item.getPrice() + ","
                    + item.getAmount() + ","
                    + "0;";
            }
            if (batch_entrust_info.endsWith(";")) {
                batch_entrust_info = batch_entrust_info.substring(0, batch_entrust_info.length() - 1);
            }
            request.putString("batch_entrust_info", batch_entrust_info);
            request.putString("query_flag", "A");
        } else {
            final IpoPurchaseItem item = items.get(0);

            // A single item is sent as EntrustOrderRequest for category 1 and as
            // ConfirmOrderRequest for category 3. Any other category leaves request null, so the
            // check below returns without sending.
            if (WinnerApplication2.getInstance().getConnectionManager().getAccountInfo().getClientCategory().getValue() == 1) {
                EntrustOrderRequest request2 = new EntrustOrderRequest();
                request = request2;
                request2.setExchangeType(item.getLimit());

                resolveAccount(item.getLimit());

                request2.setStockCode(item.getCode());
                request2.setEntrustAmount(item.getAmount());
                request2.setEntrustPrice(item.getPrice());
                request2.setEntrustBs("1");
                request2.setEntrustProp("0");
                request2.putString("query_flag", "A");
                request2.setStockAccount(resolveAccount(item.getLimit()));
            } else if (WinnerApplication2.getInstance().getConnectionManager().getAccountInfo().getClientCategory().getValue() == 3) {

                ConfirmOrderRequest request2 = new ConfirmOrderRequest();
                request = request2;
                request2.setExchangeType(item.getLimit());
                request2.setStockCode(item.getCode());
                request2.setEntrustAmount(item.getAmount());
                request2.setEntrustPrice(item.getPrice());
                request2.setEntrustBs("1");
                request2.setStockAccount(resolveAccount(item.getLimit()));
                request2.setEntrustSafety("0");
                request2.putString("query_flag", "A");
            }

        }

        if (request == null) {
            return;
        }
        Logger.log("--------------->发送 申购 申请");
        TradeRequests.sendRequestForSeq(request, responseHandler);
    }


    /**
     * Returns the first stock account for the exchange type. With none, it shows an alert and
     * returns an empty string, which callers still put into their requests.
     */
    private static String resolveAccount(String exchangeType) {
        ArrayList<String> accounts = TradeHelper.getStockAccounts(exchangeType);
        if (accounts.size() == 0) {
            String account = "";
            StringUtils.showAlert("股东账号错误");
            return account;
        } else {
            return accounts.get(0);
        }
    }


}
