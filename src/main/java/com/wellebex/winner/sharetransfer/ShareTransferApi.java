/*
 * Static entry points for share transfer. Each method fills a trade or quote request and sends it
 * through TradeRequests using one shared ShareTransferHandler. It then registers the caller's
 * callback under the returned request id. The handler later parses the response by function id and
 * calls that callback. getMarketName separately turns a preference string into a cached table from
 * market number to name.
 */
package com.wellebex.winner.sharetransfer;

import android.text.TextUtils;
import android.util.SparseArray;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.trade.request5.StockEntrustRequest2;
import com.wellebex.sdk.net.client.protocol.message.trade.EntrustOrderRequest;
import com.wellebex.sdk.net.client.protocol.message.trade.EntrustQueryRequest;
import com.wellebex.sdk.net.client.protocol.message.trade.StockStatusRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.AccountFields;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.ShareholderAccount;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.NumberParser;

import java.util.List;

public final class ShareTransferApi
{
    /**
     * Shared by all requests. Its callback table is keyed by request id, and a reused id
     * overwrites the earlier callback.
     */
    private static ShareTransferHandler handler;
    /**
     * Built on the first getMarketName call that finds a non-empty preference, and kept from then
     * on.
     */
    private static SparseArray<String> marketNames;

    static
    {
        handler = new ShareTransferHandler((byte)0);
    }

    public static String getMarketName(int market)
    {
        // 市场名称按 "名称-编号" 以逗号分隔配置
        if ((marketNames == null) || (marketNames.size() <= 0))
        {
            // A value such as "X-1,Y-2" becomes {1: "X", 2: "Y"}. The -1 passed to NumberParser is
            // the fallback key.
            String config = WinnerApplication.getInstance().getPreferences().getString("share_transfer_market");
            // An empty preference returns "" and leaves the table unbuilt, so the next call reads
            // the preference again.
            if (TextUtils.isEmpty(config))
                return "";
            marketNames = new SparseArray<String>(5);
            String[] entries = config.split(",");
            int count = entries.length;
            for (int j = 0; j < count; j++)
            {
                String[] pair = entries[j].split("-");
                int key = NumberParser.parseIntOr(pair[1], -1);
                marketNames.put(key, pair[0]);
            }
        }
        // Market numbers that are not in the table, or that map to an empty name, are shown as
        // "--".
        if (TextUtils.isEmpty(marketNames.get(market)))
            return "--";
        return marketNames.get(market);
    }

    public static void queryAssets(ResultCallback<MultiRecordResponse> callback)
    {
        int requestId = TradeRequests.queryHoldings(handler, null, false);
        handler.register(requestId, callback);
    }

    public static void queryHoldings(AccountInfo accountInfo, ResultCallback<List<ShareholderAccount>> callback)
    {
        // The account's client category value is the only input sent with this query.
        int category = accountInfo.getClientCategory().getValue();
        int requestId = TradeRequests.sendTypedQuery(handler, category);
        handler.register(requestId, callback);
    }

    public static void queryStockList(String code, ResultCallback<List<StockInfo>> callback)
    {
        int requestId = TradeRequests.sendStockListQuery(handler, 4, code);
        handler.register(requestId, callback);
    }

    public static void queryTransferList(String exchangeType, String status, ResultCallback<List<TransferRecord>> callback)
    {
        StockStatusRequest request = new StockStatusRequest();
        // Empty filters are left unset instead of being sent as empty strings.
        if (!TextUtils.isEmpty(exchangeType))
            request.setEnExchangeType(exchangeType);
        if (!TextUtils.isEmpty(status))
            request.setEnStbtransStatus(status);
        int requestId = TradeRequests.sendRequestAsync(request, handler);
        handler.register(requestId, callback);
    }

    public static void queryTransferOrders(ResultCallback<List<AccountFields>> callback)
    {
        EntrustQueryRequest request = new EntrustQueryRequest();
        request.setActionIn("0");
        request.setMarketFlag("1");
        // Sent with sendRequest and false, unlike the other trade requests here, which use
        // sendRequestAsync.
        int requestId = TradeRequests.sendRequest(request, handler, false);
        handler.register(requestId, callback);
    }

    public static void sendRawRequest(Identifier identifier, byte[] data, ResultCallback<StockQuote> callback)
    {
        int requestId = TradeRequests.sendRawBytes(identifier, data, handler);
        handler.register(requestId, callback);
    }

    public static void sendRequest(Identifier identifier, ResultCallback<? extends QuoteStatistics> callback)
    {
        int requestId = TradeRequests.sendQuoteRequest(identifier, handler);
        handler.register(requestId, callback);
    }

    public static void submitEntrustOrder(String exchangeType, String stockAccount, String stockCode, String entrustAmount, String entrustPrice, String entrustProp, String entrustBs, String marketFlag, ResultCallback<String> callback)
    {
        // All order fields are passed through as given, and the callback receives a String result.
        EntrustOrderRequest request = new EntrustOrderRequest();
        request.setExchangeType(exchangeType);
        request.setStockAccount(stockAccount);
        request.setStockCode(stockCode);
        request.setEntrustAmount(entrustAmount);
        request.setEntrustPrice(entrustPrice);
        request.setEntrustProp(entrustProp);
        request.setEntrustBs(entrustBs);
        request.setMarketFlag(marketFlag);
        int requestId = TradeRequests.sendRequestAsync(request, handler);
        handler.register(requestId, callback);
    }

    public static void submitSimpleOrder(String exchangeType, String stockAccount, String stockCode, String entrustProp, ResultCallback<String> callback)
    {
        StockEntrustRequest2 request = new StockEntrustRequest2();
        request.setExchangeType(exchangeType);
        request.setStockAccount(stockAccount);
        request.setStockCode(stockCode);
        // The price is sent as an empty string and entrustBs is fixed to "2".
        request.putString("entrust_price", "");
        request.setEntrustBs("2");
        request.setEntrustProp(entrustProp);
        int requestId = TradeRequests.sendRequestAsync(request, handler);
        handler.register(requestId, callback);
    }

    public static void submitTransfer(String exchangeType, String stockAccount, String stockCode, String entrustPrice, String entrustProp, ResultCallback<String> callback)
    {
        // Takes the same inputs as submitEntrustOrder except amount and market flag, and fixes
        // entrustBs to "1".
        EligibilityQueryRequest request = new EligibilityQueryRequest();
        request.setExchangeType(exchangeType);
        request.setStockAccount(stockAccount);
        request.setStockCode(stockCode);
        request.setEntrustPrice(entrustPrice);
        request.setEntrustProp(entrustProp);
        request.setEntrustBs("1");
        int requestId = TradeRequests.sendRequestAsync(request, handler);
        handler.register(requestId, callback);
    }
}
