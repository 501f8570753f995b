/*
 * Receives responses to requests sent by ShareTransferApi and turns each one into a callback call.
 * Callbacks are kept in a table keyed by request id. onMessageReceived looks up the callback,
 * reports a non-zero error code through onError, and otherwise builds a result chosen by function
 * id: a parsed list, a single value or a quote object. The entry is then dropped. For function
 * 332, errors that the base class would display are routed to the waiting callback instead.
 */
package com.wellebex.winner.sharetransfer;

import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.RealtimeQuoteData;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.trade.request5.ShareholderInfoRequest;
import com.wellebex.trade.request5.StockEntrustRequest2;
import com.wellebex.sdk.net.client.protocol.message.trade.EntrustOrderRequest;
import com.wellebex.sdk.net.client.protocol.message.trade.EntrustQueryRequest;
import com.wellebex.sdk.net.client.protocol.message.trade.StockStatusRequest;
import com.wellebex.winner.model.AccountFields;
import com.wellebex.winner.model.ShareholderAccount;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.tools.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

final class ShareTransferHandler extends ResponseHandler
{
    /**
     * Holds one entry per outstanding request. onMessageReceived removes the entry after handling
     * its response.
     */
    private SparseArray<ResultCallback<?>> callbacks = new SparseArray();

    private ShareTransferHandler()
    {
    }

    /**
     * The byte argument is ignored. ShareTransferApi creates its single instance through this
     * constructor.
     */
    ShareTransferHandler(byte unused)
    {
        this();
    }

    // 只保留交易类别为 9 或 A 的记录
    private static void filterByExchangeType(MultiRecordResponse response, ResultCallback<MultiRecordResponse> callback)
    {
        // Walks the rows from last to first. Rows whose exchange_type is "9" or "A" are skipped;
        // every other row gets isNullAt(i) and rewind(). The same response object is then handed
        // to the callback.
        for (int i = -1 + response.getRowCount(); i >= 0; i--)
        {
            response.setRowIndex(i);
            if (("9".equals(response.getString("exchange_type"))) || ("A".equals(response.getString("exchange_type"))))
                continue;
            response.isNullAt(i);
            response.rewind();
        }
        callback.onSuccess(response);
    }

    private static void parseMarketList(EntrustQueryRequest response, ResultCallback<List<AccountFields>> callback)
    {
        ArrayList list = new ArrayList();
        for (int i = 0; i < response.getRowCount(); i++)
        {
            response.setRowIndex(i);
            // Columns go into AccountFields setters by a fixed pairing; for example, the stock
            // code is stored with setAccountId and the entrust status with setPassword. Readers
            // must use the same pairing.
            AccountFields fields = new AccountFields();
            fields.setAccountId(response.getStockCode());
            fields.setBranchNo(response.getExchangeType());
            fields.setClientId(response.getEntrustAmount());
            fields.setPassword(response.getEntrustStatus());
            fields.setFundAccount(response.getEntrustPrice());
            fields.setSessionNo(response.getEntrustProp());
            fields.setUserCode(response.getStockAccount());
            list.add(fields);
        }
        callback.onSuccess(list);
    }

    private static void parseStockList(StockInfoRequest2 response, ResultCallback<List<StockInfo>> callback)
    {
        int count = response.getRowCount();
        // No rows is reported as an error with a fixed message rather than as an empty list.
        if (count <= 0)
        {
            callback.onError("\u8F93\u5165\u7684\u4EE3\u7801\u4E0D\u5B58\u5728!");
            return;
        }
        ArrayList list = new ArrayList();
        for (int j = 0; j < count; j++)
        {
            response.setRowIndex(j);
            // The stock type is narrowed to int to build the Identifier.
            Identifier identifier = new Identifier(response.getStockCode(), (int)response.getStockType());
            list.add(new StockInfo(identifier, response.getStockName(), response.getExchangeType()));
        }
        callback.onSuccess(list);
    }

    private static void parseTransferList(StockStatusRequest response, ResultCallback<List<TransferRecord>> callback)
    {
        ArrayList list = new ArrayList();
        for (int i = 0; i < response.getRowCount(); i++)
        {
            response.setRowIndex(i);
            // Uses the same kind of fixed pairing as parseMarketList; for example, the up price is
            // stored as the date and the relative code as the amount.
            TransferRecord record = new TransferRecord();
            record.setTransferId(response.getExchangeType());
            record.setStockCode(response.getStockCode());
            record.setStockName(response.getStockName());
            record.setOrderNo(response.getStbtransStatus());
            record.setDate(response.getUpPrice());
            record.setTime(response.getDownPrice());
            record.setMarket(response.getHighAmount());
            record.setStatus(response.getLowAmount());
            record.setAmount(response.getRelativeCode());
            list.add(record);
        }
        callback.onSuccess(list);
    }

    /**
     * Overwrites any callback already stored for the same id.
     */
    final void register(int requestId, ResultCallback<?> callback)
    {
        this.callbacks.put(requestId, callback);
    }

    @Override
    public final void onComplete()
    {
    }

    @Override
    public final void onMessageReceived(Message message)
    {
        ResponseMessage response = (ResponseMessage)message.obj;
        // Raw types let any result reach any callback. If the callback's declared type does not
        // match what this function id produces, its generic bridge method throws
        // ClassCastException.
        ResultCallback callback = this.callbacks.get(response.getRequestId());
        if (callback != null)
        {
            // An empty error code or "0" counts as success.
            if (!TextUtils.isEmpty(response.getErrorCode()) && !"0".equals(response.getErrorCode()))
            {
                callback.onError(response.getErrorMessage());
            }
            else
            {
                // Unknown function ids call nothing, but the entry is still removed below.
                switch (response.getFunctionId())
                {
                case 217:
                    parseStockList(new StockInfoRequest2(response.getBody()), callback);
                    break;
                case 300:
                    callback.onSuccess(new StockEntrustRequest2(response.getBody()).getEnableAmount());
                    break;
                case 301:
                    callback.onSuccess(new EligibilityQueryRequest(response.getBody()).getEnableAmount());
                    break;
                case 332:
                {
                    EntrustOrderRequest orderResponse = new EntrustOrderRequest(response.getBody());
                    // An empty result table is reported as an error, using the response's name
                    // field as the message.
                    if (orderResponse.getRowCount() > 0)
                    {
                        callback.onSuccess(orderResponse.getEntrustNo());
                        break;
                    }
                    callback.onError(orderResponse.getName());
                    break;
                }
                case 333:
                    parseMarketList(new EntrustQueryRequest(response.getBody()), callback);
                    break;
                case 403:
                    filterByExchangeType(new MultiRecordResponse(response.getBody()), callback);
                    break;
                case 407:
                {
                    ShareholderInfoRequest holderResponse = new ShareholderInfoRequest(response.getBody());
                    // Zero rows give an empty list through onSuccess, unlike function 217, which
                    // reports an error.
                    List list = new ArrayList();
                    for (int k = 0; k < holderResponse.getRowCount(); k++)
                    {
                        holderResponse.setRowIndex(k);
                        String exchangeType = holderResponse.getExchangeType();
                        String stockAccount = holderResponse.getStockAccount();
                        String holderStatus = holderResponse.getHolderStatus();
                        String holderRights = holderResponse.getHolderRights();
                        String holderKind = holderResponse.getHolderKind();
                        String mainFlag = holderResponse.getMainFlag();
                        list.add(new ShareholderAccount(exchangeType, stockAccount, holderStatus, holderRights, holderKind, mainFlag));
                    }
                    callback.onSuccess(list);
                    break;
                }
                case 513:
                    callback.onSuccess(new QuoteStatistics(response.getBody()));
                    break;
                case 527:
                    callback.onSuccess(new RealtimeQuoteData(response.getBody()));
                    break;
                case 1039:
                    callback.onSuccess(new StockQuote(response.getBody()));
                    break;
                case 28989:
                    parseTransferList(new StockStatusRequest(response.getBody()), callback);
                    break;
                default:
                    break;
                }
            }
        }
        // Runs whether or not a callback was found, so a later response with the same id finds no
        // callback.
        this.callbacks.remove(response.getRequestId());
    }

    @Override
    protected final void showResultMessage(ResponseMessage response)
    {
        // For function 332, the waiting callback gets the error message, or a fixed fallback text
        // when that message is empty, instead of the base class display. The entry stays in the
        // table when a callback exists.
        if (response.getFunctionId() == 332)
        {
            ResultCallback callback = this.callbacks.get(response.getRequestId());
            if (callback == null)
            {
                this.callbacks.remove(response.getRequestId());
                return;
            }
            callback.onError(!TextUtils.isEmpty(response.getErrorMessage()) ? response.getErrorMessage() : "\u8BF7\u6C42\u5F02\u5E38");
            return;
        }
        // All other function ids keep the base class behaviour.
        super.showResultMessage(response);
    }
}
