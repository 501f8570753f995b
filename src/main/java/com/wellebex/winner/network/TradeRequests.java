/*
 * Builds request packets for the trading counter and the quote, push, file and login servers, and
 * hands each one to ConnectionManager. Trade requests pass through sendRequest or
 * sendRequestWithSession. These first call applyCommonFields to stamp the logged-in account's
 * identity, session, entrust way and device fields. When the retry flag is set they add a
 * request_num of 1000 if none is present, and they then send through sendRequestWithTimeout or the
 * session route. Quote, push, file and login packets go straight to sendOnMainChannel, mostly as
 * the payload of a KeyValueMessage, and receive none of those fields. Several senders choose the
 * request class or the 103/112 first argument from state read at call time: the current account's
 * client category, the trade_otc_aisle and trade_more_seat preferences, and the protocol type in
 * NetworkConfig. Most of the later methods are differently named wrappers that forward to these
 * senders, and eventHandler is the only static field any method writes.
 */
package com.wellebex.winner.network;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.wellebex.protocol.Identifier;
import com.wellebex.hqcol.data.HqColMessage;
import com.wellebex.hqcol.data.HqMsgTypes;
import com.wellebex.market.protocol.stock.PagedRequest;
import com.wellebex.market.protocol.stock.StockTypeRequest;
import com.wellebex.sdk.protocol.market.MarketCodes;
import com.wellebex.net.connection2.ResponseListener;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.password.SessionRequest;
import com.wellebex.trade.password.SeatPositionRequest;
import com.wellebex.trade.password.BankAccountRequest;
import com.wellebex.trade.password.BankInfoRequest;
import com.wellebex.trade.password.FuturesEntrustRequest;
import com.wellebex.sdk.comm.impl.packet.business.callback.CallbackQueryRequest;
import com.wellebex.sdk.comm.impl.packet.business.callback.CallbackStatusRequest;
import com.wellebex.a.c.a.a.k.bank.FundAccountSetRequest;
import com.wellebex.sdk.comm.impl.packet.business.credit.CreditEntrustRequest;
import com.wellebex.sdk.comm.impl.packet.business.credit.CreditOrderRequest;
import com.wellebex.entrust.request.ComponentRequest;
import com.wellebex.entrust.request.EtfEntrustRequest;
import com.wellebex.entrust.request.EtfRequest;
import com.wellebex.entrust.request.FundAccountExchangeRequest;
import com.wellebex.entrust.request.OrderRequest;
import com.wellebex.a.c.a.a.k.trade.FundAccountInfo;
import com.wellebex.a.c.a.a.k.trade.DividendSettingRequest;
import com.wellebex.a.c.a.a.k.trade.FundActionRequest;
import com.wellebex.a.c.a.a.k.trade.FundAmountRequest;
import com.wellebex.a.c.a.a.k.trade.FundChargeRequest;
import com.wellebex.a.c.a.a.k.trade.FundCompanyRequest;
import com.wellebex.entrust.request.FundInfoRequest;
import com.wellebex.a.c.a.a.k.trade.QuestionnaireRequest;
import com.wellebex.fund.product.request.AllotProdRequest;
import com.wellebex.fund.product.request.EntrustBalanceQuery;
import com.wellebex.trade.request.fund.FundBalanceQuery;
import com.wellebex.trade.request.fund.FundEntrustRequest;
import com.wellebex.trade.request.fund.OptionEntrustRequest;
import com.wellebex.trade.request.fund.OptionEntrustResponse;
import com.wellebex.trade.request.fund.OptionHoldingResponse;
import com.wellebex.trade.request.fund.OptionInfoResponse;
import com.wellebex.sdk.comm.impl.packet.business.option.OptionPasswordChangeRequest;
import com.wellebex.trade.request.fund.UserAuthRequest;
import com.wellebex.trade.request.fund.QuoteRequest;
import com.wellebex.product.request.AmountRequest;
import com.wellebex.product.request.BalanceRequest;
import com.wellebex.product.request.EnableBuyAmountRequest;
import com.wellebex.product.request.ReserveRedeemRequest;
import com.wellebex.product.request.EntrustBalanceDateRequest;
import com.wellebex.product.request.FundEnableAmountRequest;
import com.wellebex.product.request.ProdInfoRequest;
import com.wellebex.product.request.ProdTypeQueryRequest;
import com.wellebex.product.request.SecumAccountRequest;
import com.wellebex.trade.request.product.ProductContractRequest;
import com.wellebex.trade.request.product.ProductRiskRequest;
import com.wellebex.trade.request5.FundAccountQueryRequest;
import com.wellebex.market.protocol.stock.StockListRequest;
import com.wellebex.sdk.comm.impl.packet.business.trade.AccountVerifyRequest;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.trade.request5.BankAccountQueryRequest;
import com.wellebex.trade.request5.BankTransferRequest2;
import com.wellebex.trade.request5.BankSecuritiesTransferRequest;
import com.wellebex.trade.request5.ClientProfileRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.trade.request5.OfcashTransferRequest;
import com.wellebex.trade.request5.PositionRequest;
import com.wellebex.trade.request5.StockEntrustRequest;
import com.wellebex.trade.request5.StockEntrustRequest2;
import com.wellebex.trade.request5.StockHoldingRequest;
import com.wellebex.trade.request5.LoginInfoResponse;
import com.wellebex.trade.request5.ShareholderInfoRequest;
import com.wellebex.sdk.trade.core.biz.message.contract.AllotSerialRequest;
import com.wellebex.sdk.trade.core.biz.message.contract.BatchRequest;
import com.wellebex.sdk.trade.core.biz.message.contract.EContractRequest;
import com.wellebex.sdk.trade.core.biz.message.contract.OriginalAppnoRequest;
import com.wellebex.message.CurrencyInfo;
import com.wellebex.message.GroupInfo;
import com.wellebex.message.IndexInfo;
import com.wellebex.message.MessageRecord;
import com.wellebex.message.ServiceSiteInfo;
import com.wellebex.message.SubContentInfo;
import com.wellebex.trade.request.detail.EntrustBalanceProdRequest;
import com.wellebex.trade.request.detail.EntrustPriceRequest;
import com.wellebex.trade.request.detail.ProdPropRequest;
import com.wellebex.trade.request.detail.ProductInfoRequest;
import com.wellebex.trade.request.detail.SubscribeRequest;
import com.wellebex.sdk.net.client.packet.push.PushAckRequest;
import com.wellebex.sdk.net.client.packet.push.PushMessageContent;
import com.wellebex.sdk.net.client.packet.push.PushReceiptQuery;
import com.wellebex.sdk.net.client.packet.push.PushRequest;
import com.wellebex.a.c.a.a.indicator.AhComparisonReport;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.ExtendedResponseMessage;
import com.wellebex.a.c.a.a.indicator.FieldQueryReport;
import com.wellebex.a.c.a.a.indicator.LeadingIndex;
import com.wellebex.a.c.a.a.indicator.MarketStatusReport;
import com.wellebex.a.c.a.a.indicator.MarketSummaryReport;
import com.wellebex.a.c.a.a.indicator.TradingTimeReport;
import com.wellebex.a.c.a.a.indicator.MinuteReportBase;
import com.wellebex.a.c.a.a.indicator.OrdinaryMinuteReport;
import com.wellebex.a.c.a.a.indicator.QuoteSnapshotReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.RealtimeMarketData;
import com.wellebex.a.c.a.a.indicator.RealtimeQuoteData;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.a.c.a.a.indicator.StockQueryRequest;
import com.wellebex.a.c.a.a.indicator.TradeDetail;
import com.wellebex.a.c.a.a.indicator.TradeDetailReport2;
import com.wellebex.a.c.a.a.indicator.TradeTick;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.quote.snapshot2.QuoteRecord;
import com.wellebex.trade.request2.AssureRatioRequest;
import com.wellebex.trade.request2.BalanceChangeRequest;
import com.wellebex.trade.request2.BankPasswordRequest;
import com.wellebex.trade.request2.ClientSessionRequest;
import com.wellebex.trade.request2.DebitRequest;
import com.wellebex.trade.request2.FundBalanceResponse;
import com.wellebex.trade.request2.StockAccountQueryRequest;
import com.wellebex.sdk.comm.impl.packet.secu.SecuQueryRequest;
import com.wellebex.trade.request2.StockCodeRequest;
import com.wellebex.trade.request2.TradeLoginRequest;
import com.wellebex.protocol.request.BlockStockRequest;
import com.wellebex.protocol.request.BlockStockResponse;
import com.wellebex.sdk.comm.impl.packet.system.BrokerListRequest;
import com.wellebex.protocol.request.CustomerCodeResponse;
import com.wellebex.protocol.request.CustomerQueryResponse;
import com.wellebex.protocol.request.EmptyRequest;
import com.wellebex.protocol.request.FileChunkRequest;
import com.wellebex.protocol.request.FileChunkResponse;
import com.wellebex.protocol.request.FileContentRequest;
import com.wellebex.protocol.request.FileDownloadRequest;
import com.wellebex.protocol.request.FileUploadRequest;
import com.wellebex.protocol.request.LoginRequest;
import com.wellebex.protocol.request.MarketServerRequest;
import com.wellebex.protocol.request.MoneyTypeRequest;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.fund.FundRiskChecker;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.Business;
import com.wellebex.winner.model.Holding;
import com.wellebex.protocol.request.SiteNameResponse;
import com.wellebex.a.c.a.a.k.reply.LastPriceQuery;
import com.wellebex.trade.request5.NewStockQuotaRequest;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.PhoneInfo;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every member is static and no method creates an instance. Trade requests leave through
 * sendRequest, sendRequestWithSession or a direct sendRequestWithTimeout call. Quote, push, file
 * and login packets leave through ConnectionManager.sendOnMainChannel, and one block-stock packet
 * leaves through sendQueued. The int most senders return is whatever ConnectionManager gives back
 * for the send; sendAboutQuery keeps these values as the ids of its two requests.
 */
public class TradeRequests {
    private static Handler mainHandler = new NewStockHandler(Looper.getMainLooper());
    static int requestSeq = 0;

    static Map<Integer, PendingRequest> pendingCallbacks = new HashMap<Integer, PendingRequest>();


    public static void init() {

    }

    /**
     * Sends an empty MarketServerRequest as the payload of a KeyValueMessage on the main channel.
     * It skips applyCommonFields, so no account, session or device fields go with it.
     */
    public static int sendQueryRequest(Handler handler) {
        MarketServerRequest request = new MarketServerRequest();
        ResponseMessage message = new KeyValueMessage();
        message.setPayload(request);
        return ConnectionManager.sendOnMainChannel(message, handler);
    }

    /**
     * The multi-bank accounts (9602) as the list of the one-key collection (一键汇集), whose reply
     * handler reads it with its title rows (query_type 1).
     */
    public static int sendQueryRequest(ResponseHandler handler) {
        // The first constructor argument comes from StringUtils.getSysNo() rather than a fixed 103
        // or 112, so it follows whatever that returns at call time. Retry true also makes
        // sendRequest add request_num 1000. sendCallbackQueryA sends the same function without
        // query_type.
        MultiRecordResponse request = new MultiRecordResponse(StringUtils.getSysNo(), 9602);
        request.putString("query_type", "1");
        return sendRequest(request, handler, true);
    }

    /**
     * @param stockCode 证券代码
     * @param stockAccount 股东代码
     * @param exchangeType 交易市场
     * @param entrustProp 委托属性
     * @param entrustPrice 委托价格
     */
    public static void sendEntrust(boolean isETF, Handler handler, String stockCode,
                                   String stockAccount, boolean fetchFlag, String exchangeType, String entrustProp,
                                   String entrustPrice) {
        // Nothing is sent when either the exchange type or the stock code is empty or null. The
        // method then returns silently and the handler never gets a message, so a screen waiting
        // for a reply must check both values before calling.
        if (!StringUtils.isEmpty(exchangeType) && !StringUtils.isEmpty(stockCode)) {
            TradeRequest request;
            if (isETF) {
                // ETF path: a PositionRequest carries only the code, the optional shareholder
                // account, the exchange type and the optional flag. entrustProp and entrustPrice
                // are ignored on this path.
                request = new PositionRequest();
                PositionRequest positionRequest = (PositionRequest) request;
                if (fetchFlag) {
                    // fetchFlag sets flags to 112, the same value queryNewStockInfo sets for the
                    // credit account. Without fetchFlag the request keeps the flags its class
                    // starts with.
                    request.setFlags(112);
                }

                if (stockCode != null) {
                    positionRequest.setStockCode(stockCode);
                }
                if (!StringUtils.isEmpty(stockAccount)) {
                    positionRequest.setStockAccount(stockAccount);
                }
            } else {
                // Non-ETF path: a StockEntrustRequest that also carries an entrust property, an
                // optional price and a fixed entrust_bs.
                request = new StockEntrustRequest();
                StockEntrustRequest stockEntrustRequest = (StockEntrustRequest) request;
                if (fetchFlag) {
                    request.setFlags(112);
                }
                // An empty or null entrustProp falls back to "0". Any non-empty value is passed
                // through without checks, so a caller's "P" is sent as "P".
                if (!StringUtils.isEmpty(entrustProp)) {
                    stockEntrustRequest.setEntrustProp(entrustProp);
                } else {
                    stockEntrustRequest.setEntrustProp("0");
                }
                // entrust_price is put whenever the argument is non-null, so an empty string goes
                // out as an empty field rather than being left out.
                if (entrustPrice != null) {
                    request.putString("entrust_price", entrustPrice);
                }
                // entrust_bs is always "2" on this path, whichever wrapper called. sendEntrustBuy
                // is the sender that puts "1" instead.
                stockEntrustRequest.setEntrustBs("2");
                if (stockCode != null) {
                    stockEntrustRequest.setStockCode(stockCode);
                }
                if (!StringUtils.isEmpty(stockAccount)) {
                    stockEntrustRequest.setStockAccount(stockAccount);
                }
            }
            if (!StringUtils.isEmpty(exchangeType)) {
                request.setExchangeType(exchangeType);
            }
            // Sent without retry, so sendRequest adds no request_num. The method returns nothing,
            // so the caller cannot read the send id.
            sendRequest(request, handler, false);
        }
    }

    /**
     * Sends function 28525 with the exchange type and shareholder account when they are non-empty.
     * Unlike most senders here it tolerates a missing account or a missing client category: both
     * fall back to type 1.
     */
    public static void sendStockAccountQuery(String stockAccount, String exchangeType, Handler handler) {
        AccountInfo account = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
        Business category = null;
        if (account != null) {
            category = account.getClientCategory();
        }
        // Only category type 3 maps to 112. Worked cases: no account gives 1 and so 103; type 3
        // gives 112; type 2 or 4 gives 103.
        int functionId = (account != null && category != null ? category.getType() : 1) != 3 ? 103 : 112;
        MultiRecordResponse request = new MultiRecordResponse(functionId, 28525);

        if (!StringUtils.isEmpty(exchangeType)) {
            request.putString("exchange_type", exchangeType);
        }
        if (!StringUtils.isEmpty(stockAccount)) {
            request.putString("stock_account", stockAccount);
        }
        sendRequest(request, handler, false);
    }

    public static void sendStockDetailQuery(String stockCode, boolean isGray, Handler handler) {
        // The account and its category are read without null checks, so calling this before login
        // throws a NullPointerException. Type 3 selects 112 and any other type selects 103.
        int type = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getClientCategory().getType();
        int functionId;
        if (type == 3) {
            functionId = 112;
        } else {
            functionId = 103;
        }
        MultiRecordResponse request = new MultiRecordResponse(functionId, 107);
        // position_str is always sent empty, and stock_code is put even when null.
        request.putString("position_str", "");
        request.putString("stock_code", stockCode);
        // isGray adds sub_stock_type "G1". Without it the field is absent.
        if (isGray) {
            request.putString("sub_stock_type", "G1");
        }
        sendRequest(request, handler, false);
    }


    /**
     * The function number depends on the trade_more_seat preference. entrust_prop "N" and
     * entrust_bs "1" are always sent, together with the code, shareholder account and market when
     * present. Returns the id from sendRequest.
     */
    public static int sendEntrustBuy(Handler handler, String stockCode, String stockAccount, boolean fetchFlag, String exchangeType) {
        RequestPacket request = null;
        String more_seat = WinnerApplication2.getInstance().getPreferences().getString("trade_more_seat");

        String entrustXj = "N";
        String entrustTypeBuy = "1";
        // The test is "false".equals(value), so a missing preference does not throw and falls into
        // the 403 branch. Only the exact string "false" selects 300; "FALSE" or "" also give 403.
        if ("false".equals(more_seat)) {
            request = new RequestPacket(103, 300);
        } else {
            request = new RequestPacket(103, 403);
        }

        if (fetchFlag) {
            // fetchFlag sets flags 112, as in sendEntrust. Otherwise the packet keeps its default
            // flags.
            request.setFlags(112);
        }

        if (stockCode != null) {
            request.putString("stock_code", stockCode);
        }

        if (!StringUtils.isEmpty(stockAccount)) {
            request.putString("stock_account", stockAccount);
        }

        if (!StringUtils.isEmpty(exchangeType)) {
            request.putString("exchange_type", exchangeType);
        }
        request.putString("entrust_prop", entrustXj);

        request.putString("entrust_bs", entrustTypeBuy);

        return sendRequest(request, handler, false);
    }

    public static int sendHoldingQuery(Handler handler, String stockCode, boolean isGray) {

        // Holdings use 103, or 112 when isGray is true; every wrapper named with credit passes its
        // credit flag into isGray. position_str is sent empty and stock_code only when non-null.
        // Retry true makes sendRequest add request_num 1000.
        MultiRecordResponse request = new MultiRecordResponse(103, 403);

        if (isGray) {
            request = new MultiRecordResponse(112, 403);
        }

        if (stockCode != null) {
            request.putString("stock_code", stockCode);
        }

        request.putString("position_str", "");
        return sendRequest(request, handler, true);
    }

    public static int sendStockCodeQuery(Handler handler, String stockCode) {

        // stock_code is set only for a non-null code. The request is sent once, so no request_num
        // is added.
        StockCodeRequest request = new StockCodeRequest();
        if (stockCode != null) {
            request.setStockCode(stockCode);
        }

        return sendRequest(request, handler, false);
    }

    public static int sendStockCodeQueryByExchange(Handler handler, String exchangeType, String stockCode) {

        // Like sendStockCodeQuery, plus the exchange type when it is non-null. An empty string is
        // still set, because only null is checked.
        StockCodeRequest request = new StockCodeRequest();
        if (stockCode != null) {
            request.setStockCode(stockCode);
        }

        if (exchangeType != null) {
            request.setExchangeType(exchangeType);
        }

        return sendRequest(request, handler, false);
    }

    public static void sendSecuQuery(Handler handler, String exchangeType, String stockAccount, String stockCode) {
        // Each of the three fields is put only when non-null; empty strings are still sent. The
        // method returns nothing.
        SecuQueryRequest request = new SecuQueryRequest();
        if (exchangeType != null) {
            request.putString("exchange_type", exchangeType);
        }
        if (stockAccount != null) {
            request.putString("stock_account", stockAccount);
        }
        if (stockCode != null) {
            request.putString("stock_code", stockCode);
        }
        sendRequest(request, handler, false);
    }

    public static int sendLoginRequest(Handler handler, String acctType, AccountInfo accountInfo, boolean retry) {

        // Builds the holding-login packet by hand and sends it with sendRequestWithTimeout
        // directly, so applyCommonFields never runs. Every account, session and device field this
        // request needs is written below. accountInfo must be non-null.
        StockHoldingRequest request = new StockHoldingRequest();
        // acctType is written through setStockCode and is left unset when null.
        if (acctType != null) {
            request.setStockCode(acctType);
        }

        request.putString("fund_account", accountInfo.getFundAccount());
        request.putString("password", accountInfo.getPassword());

        // The attribute map may be null; UserCode and SessionNo are then left out, while the other
        // account fields still come from the getters.
        if (accountInfo.getAttributes() != null) {
            request.putString("UserCode", accountInfo.getAttributes().get("UserCode"));
            request.putString("SessionNo", accountInfo.getAttributes().get("SessionNo"));
        }
        request.putString("branch_no", accountInfo.getBranchNo());
        request.putString("op_branch_no", accountInfo.getOpBranchNo());
        request.putString("client_id", accountInfo.getClientId());
        request.putString("op_entrust_way", WinnerApplication2.getInstance().getPreferences().getString("entrust_way_secu")); //委托方式
        request.putString("entrust_safety", WinnerApplication2.getInstance().getPreferences().getString("trade_secu_safety"));

        request.putString("client_ver", "");
        request.putString("internal_ip", "");
        request.putString("cpuid", "");
        request.putString("safety_info", "");
        request.putString("op_station", WinnerApplication2.getInstance().getSettingsStore().getOpStation());
        request.putString("disk_serial_id", WinnerApplication2.getInstance().getSettingsStore().getDiskSerialId());
        request.putString("mac_addr", StringUtils.getMacAddress());
        request.putString("client_ver", "5.7.3.2");
        // terminal_way is added only when the preference is non-empty, so an unset preference
        // sends no field rather than an empty one. applyCommonFields follows the same rule.
        String terminalWay = WinnerApplication2.getInstance().getPreferences().getString("terminal_way");
        if (!TextUtils.isEmpty(terminalWay))
            request.putString("terminal_way", terminalWay);
        // terminal_os joins "android" with the platform release string, e.g. release 10 gives
        // "android10". terminal_type is fixed at "02".
        request.putString("terminal_os", "android" + Build.VERSION.RELEASE);
        request.putString("terminal_type", "02");
        // A PhoneInfo is built from the application context on each call, and it supplies the SIM
        // serial number and the phone number.
        PhoneInfo phoneInfo = new PhoneInfo(WinnerApplication2.getInstance().getContext());
        request.putString("mobile_icc_id", phoneInfo.getSimSerialNumber());
        request.putString("phone_no", phoneInfo.getPhoneNumber());
        request.putString("mobile_ip", StringUtils.getIpAddress(WinnerApplication2.getInstance().getContext()));

        // The caller's retry flag is passed straight to ConnectionManager. No request_num is
        // added, because sendRequest is bypassed.
        return ConnectionManager.sendRequestWithTimeout(request, handler, retry);
    }

    public static int sendBatchQuery(Handler handler) {
        // An empty SecuQueryRequest sent with retry, so it gets request_num 1000 and the common
        // fields.
        SecuQueryRequest request = new SecuQueryRequest();
        return sendRequest(request, handler, true);
    }

    public static void sendMoneyQuery(Handler handler) {
        MultiRecordResponse request = null;

        // The account and its category are read without null checks. Only types 1 and 3 build a
        // request, both with function 401 and action_in "1".
        int type = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getClientCategory().getType();

        if (type == 1) {
            request = new MultiRecordResponse(103, 401);
            request.putString("action_in", "1");
        } else if (type == 3) {
            request = new MultiRecordResponse(112, 401);
            request.putString("action_in", "1");
        }
        // For any other client type the request stays null and the method returns. Nothing is sent
        // and the handler gets no message.
        if (request == null) {
            return;
        }
        sendRequest(request, handler, true);
    }

    public static void sendPreCheck(Handler handler) {
        // An OrderRequest with action_in "1" and retry true.
        OrderRequest request = new OrderRequest();
        request.setActionIn("1");
        sendRequest(request, handler, true);
    }

    public static void sendCompanyQuery(Handler handler) {
        // An empty FundInfoRequest with retry true. sendFundInfoQuery uses the same class with a
        // fund code and ofund_type "m".
        FundInfoRequest request = new FundInfoRequest();
        sendRequest(request, handler, true);
    }

    public static void sendStatusQuery(Handler handler) {
        // An empty FundAccountExchangeRequest with retry true.
        FundAccountExchangeRequest request = new FundAccountExchangeRequest();
        sendRequest(request, handler, true);
    }

    public static void sendEtfRequest(Handler handler, String exchangeType, String stockAccount, MultiRecordResponse response) {
        // Builds the ETF request from one record of an earlier reply: etfcode_type and stock_code
        // are copied from the record by key. The market and shareholder account come from the
        // caller.
        EtfRequest r = new EtfRequest();
        r.setExchangeType(exchangeType);
        r.setStockAccount(stockAccount);
        r.setEtfcodeType(response.getString("etfcode_type"));
        r.setStockCode(response.getString("stock_code"));
        sendRequest(r, handler, false);
    }

    public static void sendComponentEntrust(Handler handler, long amount, String exchangeType, String entrustNo, MultiRecordResponse r) {
        // Builds a component order from a reply record. amount is sent as its decimal string, e.g.
        // 1500 becomes "1500". The shareholder account, codes and entrust date come from record r,
        // and the entrust number comes from the caller.
        ComponentRequest component = new ComponentRequest();
        component.setExchangeType(exchangeType);
        component.setEntrustAmount(String.valueOf(amount));
        component.setStockAccount(r.getString("stock_account"));
        component.setStockCode(r.getString("stock_code"));
        component.setEtfcodeType(r.getString("etfcode_type"));
        component.setComponentCode(r.getString("component_code"));
        component.setEntrustDate(r.getString("entrust_date"));
        component.setEntrustNo(entrustNo);

        sendRequest(component, handler, false);
    }

    public static void sendEtfEntrust(Handler handler, long amount, String type, String etfSeatNo, MultiRecordResponse r) {
        // Like sendComponentEntrust without the component code. etfSeatNo is written through
        // setEntrustNo.
        EtfEntrustRequest e = new EtfEntrustRequest();
        e.setExchangeType(type);
        e.setEntrustAmount(String.valueOf(amount));
        e.setStockAccount(r.getString("stock_account"));
        e.setStockCode(r.getString("stock_code"));
        e.setEtfcodeType(r.getString("etfcode_type"));
        e.setEntrustDate(r.getString("entrust_date"));
        e.setEntrustNo(etfSeatNo);
        sendRequest(e, handler, false);
    }

    public static void sendCashQuery(Handler handler) {
        MultiRecordResponse request = null;
        // Funds (405) with money_type "0", produced by Integer.toString(0), sent with retry. The
        // account is read without a null check, so a logged-out state throws.
        AccountInfo account = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
        int type = account.getClientCategory().getType();
        // Category type 3 selects 112; every other type, including 1, selects 103.
        if (type == 3) {
            request = new MultiRecordResponse(112, 405);
        } else {
            request = new MultiRecordResponse(103, 405);
        }
        request.putString("money_type", Integer.toString(0));

        sendRequest(request, handler, true);
    }

    public static void sendCashQueryOnce(Handler handler) {
        MultiRecordResponse request = null;

        // The same request as sendCashQuery but sent without retry: no request_num is added and
        // ConnectionManager gets retry false.
        int type = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getClientCategory().getType();
        if (type == 3) {
            request = new MultiRecordResponse(112, 405);
        } else {
            request = new MultiRecordResponse(103, 405);
        }
        request.putString("money_type", Integer.toString(0));
        sendRequest(request, handler, false);
    }

    public static void sendCashQueryByType(Handler handler) {
        MultiRecordResponse request = null;
        // money_type is sent as an empty string rather than "0". A null account is tolerated and
        // treated as type 1, giving 103, but an account without a client category still throws.
        AccountInfo account = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
        int type = 1;
        if (account != null) {
            type = account.getClientCategory().getType();
        }

        if (type == 3) {
            request = new MultiRecordResponse(112, 405);
        } else {
            request = new MultiRecordResponse(103, 405);
        }
        request.putString("money_type", "");

        sendRequest(request, handler, true);
    }

    public static void sendCashQueryByTypeOnce(Handler handler) {
        MultiRecordResponse request = null;

        // Empty money_type, no retry, and no null guard on the account.
        int type = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getClientCategory().getType();

        if (type == 3) {
            request = new MultiRecordResponse(112, 405);
        } else {
            request = new MultiRecordResponse(103, 405);
        }
        request.putString("money_type", "");
        sendRequest(request, handler, false);
    }

    public static void sendTradeTick(Identifier id, Handler handler, int index) {
        // The TradeTick is passed to sendOnMainChannel as it is, without the KeyValueMessage
        // wrapper the StockQuote senders use. The identifier and the index are set on it before
        // sending.
        TradeTick tick = new TradeTick();
        tick.update(id);
        tick.setIndex(index);
        ConnectionManager.sendOnMainChannel(tick, handler);
    }

    public static void sendTradeDetail(Identifier id, Handler handler, short tickIndex, short order) {
        // The calls run in the order append, setStep, clear, setSortKey. The packet is sent
        // unwrapped on the main channel.
        TradeDetail packet = new TradeDetail();
        packet.append(id);
        packet.setStep(tickIndex);
        packet.clear();
        packet.setSortKey(order);
        ConnectionManager.sendOnMainChannel(packet, handler);
    }

    public static void sendTradeDetailReport(Identifier id, int index, Handler handler, short tickStep, short order) {
        // tickStep -1 is a sentinel. It sends a plain TradeTick with the index, the same packet
        // sendTradeTick builds. Any other value sends a TradeDetailReport2 carrying the index,
        // order and step.
        if (tickStep != -1) {
            TradeDetailReport2 packet = new TradeDetailReport2();
            // index is narrowed to short, so values above 32767 wrap: 40000 is sent as -25536.
            packet.setValueA((short) index);
            packet.update(id);
            packet.setValueB(order);
            packet.setValueC(tickStep);
            ConnectionManager.sendOnMainChannel(packet, handler);
        } else {
            TradeTick tick = new TradeTick();
            tick.update(id);
            tick.setIndex(index);
            ConnectionManager.sendOnMainChannel(tick, handler);
        }
    }

    public static void sendQuoteBatch(List<Identifier> ids, Handler handler) {
        // Builds one StockQuote for every code in the list. For each identifier a fixed run of
        // field bytes is appended, then optional extra bytes, then its key, so the packet holds
        // the codes in list order. An empty list still sends a packet with no codes.
        StockQuote packet = new StockQuote();
        for (int i = 0; i < ids.size(); i++) {
            Identifier id = ids.get(i);
            packet.appendByte((byte) 1);
            packet.appendByte((byte) -48);
            packet.appendByte((byte) 49);
            packet.appendByte((byte) 8);
            packet.appendByte((byte) 2);
            packet.appendByte((byte) -9);
            // The extra byte for this test is added when StringUtils.isIndexOrFund or
            // StringUtils.isIndex accepts the main type.
            if(StringUtils.isIndexOrFund(id.getMainType()) || StringUtils.isIndex(id.getMainType())) {
                packet.appendByte((byte) 77);
            }
            // This extra byte is added when the high byte of the main type is 0x12, or when both
            // the 0x1000 and the 0x0100 bits are set. Worked cases: 0x1200 passes the first test;
            // 0x1101 & 0x1100 = 0x1100 passes the second; 0x1300 passes the second too; 0x1000
            // fails both.
            int exchange = id.getMainType() & 0xff00;
            if(exchange == 0x1200 || (id.getMainType() & 0x1100) == 0x1100) {
                packet.appendByte((byte) 118);
            }
            packet.addKey(id);
        }
        // The single StockQuote is wrapped as the payload of a KeyValueMessage before it goes on
        // the main channel.
        ResponseMessage result = new KeyValueMessage();
        result.setPayload(packet);
        ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static void sendQuoteSnapshot(Identifier id, ArrayList<Byte> args, int index, Handler handler, short tickStep, short order) {
        // Sends three packets in one QuoteBatch. First a StockQuote with the key, the caller's
        // field bytes and a fixed tail. Then a statistics report: RealtimeQuoteData when
        // StringUtils.isIndex accepts the main type, QuoteStatistics otherwise. Last a tick packet
        // chosen by the same tickStep -1 rule as sendTradeDetailReport. The batch keeps this add
        // order.
        QuoteBatch complex = new QuoteBatch();

        StockQuote packet = new StockQuote();
        packet.addKey(id);
        // The Byte list is unboxed element by element, so a null element throws a
        // NullPointerException. An empty list appends no caller bytes, and only the fixed tail
        // follows the key.
        byte[] bytes = new byte[args.size()];
        for (int j = 0; j < bytes.length; j++) {
            bytes[j] = args.get(j).byteValue();
        }
        packet.appendBytes(bytes);
        packet.appendByte((byte) 1);
        packet.appendByte((byte) -48);
        packet.appendByte((byte) 2);
        packet.appendByte((byte) 77);
        packet.appendByte((byte) 72);
        QuoteStatistics report = null;
        if(StringUtils.isIndex(id.getMainType())) {
            report = new RealtimeQuoteData();

        } else {
            report = new QuoteStatistics();
        }
        report.addInfo(id);
        complex.addPacket(packet);
        complex.addPacket(report);

        // The same sentinel as sendTradeDetailReport: -1 adds a TradeTick with the index, any
        // other step adds a TradeDetailReport2 with the index cast to short.
        if (tickStep != -1) {
            TradeDetailReport2 tick = new TradeDetailReport2();
            tick.setValueA((short) index);
            tick.update(id);
            tick.setValueB(order);
            tick.setValueC(tickStep);
            complex.addPacket(tick);
        } else {
            TradeTick tick = new TradeTick();
            tick.update(id);
            tick.setIndex(index);
            complex.addPacket(tick);
        }

        ResponseMessage result = new KeyValueMessage();
        result.setPayload(complex);
        ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static int sendSeatLogin(Handler handler, AccountInfo account, String exchangeType, String stockAccount) {
        // Sends a StockAccountQueryRequest straight to sendRequestWithTimeout, skipping
        // applyCommonFields. The fund account, password, branch, client id and SessionNo of the
        // given account are written by hand.
        StockAccountQueryRequest r = new StockAccountQueryRequest();
        r.setClientId(account.getClientId());
        r.setStockAccount(stockAccount);
        r.putString("fund_account", account.getFundAccount()); //资金账号
        r.putString("password", account.getPassword());    //资金帐号对应的密码
        r.putString("branch_no", account.getBranchNo());
        r.setExchangeType(exchangeType);

        r.setClientId(account.getClientId());
        // The account's attribute map is read without a check, so both account and its attributes
        // must be non-null. sendCancelEntrust and sendCancelReturnEntrust pass the current account
        // here.
        r.setSessionNo(account.getAttributes().get("SessionNo"));
        r.putString("op_entrust_way", WinnerApplication2.getInstance().getPreferences().getString("entrust_way_secu")); //委托方式
        // The MAC address here comes from the context's Wi-Fi service. The other senders call
        // StringUtils.getMacAddress instead.
        WifiManager wifi = (WifiManager) WinnerApplication2.getInstance().getContext().getSystemService(Context.WIFI_SERVICE);
        String mac = wifi.getConnectionInfo().getMacAddress();
        r.putString("mac_addr", mac);
        r.putString("client_ver", "5.7.3.2");
        // terminal_way only when the preference is non-empty.
        String terminalWay = WinnerApplication2.getInstance().getPreferences().getString("terminal_way");
        if (!TextUtils.isEmpty(terminalWay))
            r.putString("terminal_way", terminalWay);
        // Retry is always false here, and no request_num is added.
        return ConnectionManager.sendRequestWithTimeout(r, handler, false);
    }

    public static void sendWithRetry(MultiRecordResponse request, Handler handler) {
        // Forwards with retry true, so the common fields are applied and request_num 1000 is added
        // when the request has none.
        sendRequest(request, handler, true);
    }

    public static void sendQuery408(Handler handler) {
        // Function 408 under 103 with retry. sendBondQuery builds the same request but returns the
        // id.
        sendRequest(new MultiRecordResponse(103, 408), handler, true);
    }

    public static int sendSessionRequest(Handler handler, int type) {
        int result = 0;
        // Types 1 and 6 both send ShareholderInfoRequest, 3 sends ClientSessionRequest and 2 sends
        // SeatPositionRequest. Every other type sends nothing and the method returns 0, so 0 means
        // no request went out.
        if (type != 1 && type != 6) {
            if (type == 3) {
                return sendRequest(new ClientSessionRequest(), handler, false);
            }
            if (type == 2) {
                return sendRequest(new SeatPositionRequest(), handler, false);
            }
        } else {
            result = sendRequest(new ShareholderInfoRequest(), handler, false);
        }
        return result;
    }

    public static int sendAccountVerify(Handler handler, AccountInfo accountInfo) {
        // Sent through sendRequestWithTimeout directly, like sendSeatLogin, so applyCommonFields
        // does not run and every field below is the only one set.
        AccountVerifyRequest request = new AccountVerifyRequest();
        request.putString("fund_account", accountInfo.getFundAccount());
        request.putString("password", accountInfo.getPassword());
        request.putString("branch_no", accountInfo.getBranchNo());
        // SessionNo and client_id are both read from the attribute map, client_id under the key
        // "client_id" rather than from getClientId. The map must be non-null.
        request.putString("SessionNo", accountInfo.getAttributes().get("SessionNo"));
        request.putString("client_id", accountInfo.getAttributes().get("client_id"));
        request.putString("op_entrust_way", WinnerApplication2.getInstance().getPreferences().getString("entrust_way_secu"));
        request.putString("mac_addr", StringUtils.getMacAddress());
        request.putString("client_ver", "5.7.3.2");
        String terminalWay = WinnerApplication2.getInstance().getPreferences().getString("terminal_way");
        if (!TextUtils.isEmpty(terminalWay))
            request.putString("terminal_way", terminalWay);
        return ConnectionManager.sendRequestWithTimeout(request, handler, false);
    }

    public static void sendMultiRecordRetry(MultiRecordResponse request, Handler handler) {
        // Forwards with retry true.
        sendRequest(request, handler, true);
    }

    public static void sendSecuritiesInfo(Handler handler) {
        // Function 7723 under 103 with retry. Apart from the common fields it carries no
        // parameters.
        MultiRecordResponse request = new MultiRecordResponse(103, 7723);
        sendRequest(request, handler, true);
    }

    public static void sendRequestRetry(RequestPacket request, Handler handler) {
        sendRequest(request, handler, true);

    }

    public static void sendFundCodeQuery(String code, Handler handler) {
        // Function 7413 under 103, sent once, with fund_code only when non-null. queryFundHoldings
        // builds the same request.
        MultiRecordResponse request = new MultiRecordResponse(103, 7413);
        if (code != null) {
            request.putString("fund_code", code);
        }
        sendRequest(request, handler, false);
    }

    public static void sendProdQuery(String itemQueryString, Handler handler) {
        // A TradeRequest with first argument 5003 and function 10400. prod_code is optional and
        // the request is sent without retry.
        TradeRequest r = new TradeRequest(5003, 10400);
        if (itemQueryString != null) {
            r.putString("prod_code", itemQueryString);
        }
        sendRequest(r, handler, false);
    }

    public static void sendProdDetailQuery(String itemid, Handler handler) {
        // Function 10451 under 5003. prod_code is put even when null.
        MultiRecordResponse request = new MultiRecordResponse(5003, 10451);
        request.putString("prod_code", itemid);
        sendRequest(request, handler, false);
    }

    public static void sendFundInfoQuery(Handler handler, String productCode) {
        // FundInfoRequest with ofund_type "m" and the product code set as the fund code.
        FundInfoRequest r = new FundInfoRequest();
        r.putString("ofund_type", "m");
        r.setFundCode(productCode);
        sendRequest(r, handler, false);
    }

    public static void sendSystemQuery(Handler handler) {
        // Function 653 under 104, no retry. sendFundPositionQuery forwards here.
        MultiRecordResponse request = new MultiRecordResponse(104, 653);
        sendRequest(request, handler, false);
    }

    public static void sendOfcashQuery(boolean retry, Handler handler) {
        // Function 7439 under 103 with no fund fields. The caller's retry flag also decides
        // whether request_num 1000 is added.
        MultiRecordResponse request = new MultiRecordResponse(103, 7439);
        sendRequest(request, handler, retry);
    }

    public static void sendFundRiskNotice(String code, String fundCompany, Handler handler) {
        // Function 7437 for one fund, with sign_risk_notice fixed at "1". sendFundContractSign
        // forwards here.
        RequestPacket request = new RequestPacket(103, 7437);
        request.putString("fund_code", code);
        request.putString("fund_company", fundCompany);
        request.putString("sign_risk_notice", "1");
        sendRequest(request, handler, false);
    }

    public static void sendFundOfcashStatus(String code, String fundCompany, String ofcashStatus, Handler handler) {
        // The same 7437 request as sendFundRiskNotice with ofcash_status added. The status string
        // is sent as given; three wrappers pass their own status here.
        RequestPacket request = new RequestPacket(103, 7437);
        request.putString("fund_code", code);
        request.putString("fund_company", fundCompany);
        request.putString("ofcash_status", ofcashStatus);
        request.putString("sign_risk_notice", "1");
        sendRequest(request, handler, false);
    }

    public static void sendFundSignRequest(String code, String fundCompany, String info, String riskContent, String endDate, Handler handler) {
        // Function 7437 again, but charg_type, sign_risk_notice and end_date all come from the
        // caller. The key is spelled charg_type here and in the 7438 sender.
        RequestPacket request = new RequestPacket(103, 7437);
        request.putString("fund_code", code);
        request.putString("fund_company", fundCompany);
        request.putString("charg_type", info);
        request.putString("sign_risk_notice", riskContent);
        request.putString("end_date", endDate);
        sendRequest(request, handler, false);
    }

    public static void sendFundChargeRequest(String code, String fundCompany, String info, String riskContent, Handler handler) {
        // Function 7438 with charg_type and sign_risk_notice from the caller and no end date.
        RequestPacket request = new RequestPacket(103, 7438);
        request.putString("fund_code", code);
        request.putString("fund_company", fundCompany);
        request.putString("charg_type", info);
        request.putString("sign_risk_notice", riskContent);
        sendRequest(request, handler, false);
    }

    public static void sendFundCancelSign(String code, String fundCompany, Handler handler) {
        // Function 7439 for one fund code and company. sendOfcashQuery sends 7439 with no fund
        // fields at all.
        RequestPacket request = new RequestPacket(103, 7439);
        request.putString("fund_code", code);
        request.putString("fund_company", fundCompany);
        sendRequest(request, handler, false);
    }

    public static void sendOfcashTransfer(String code, String fundCompany, String ofcash, Handler handler) {
        // The shareholder account and the transfer account are always sent empty, and the balance
        // string is passed as given. purchaseCashProduct and sendCashSubscribe both reach here.
        OfcashTransferRequest request = new OfcashTransferRequest();
        request.setFundCode(code);
        request.setOfcashBalance(ofcash);
        request.setFundCompany(fundCompany);
        request.setStockAccount("");
        request.setTransAccount("");
        sendRequest(request, handler, false);
    }

    public static void sendDividendSetting(String fundCode, String fundCompany, String balance, String chargeType,
                                           String riskFlag, String dividendFlag, String fundRiskLevel, String externCheckno, Handler handler) {
        DividendSettingRequest request = new DividendSettingRequest();
        // dividend_flag is set only when non-null, so a null leaves the class default.
        if (dividendFlag != null) {
            request.setDividendFlag(dividendFlag);
        }
        request.setFundCode(fundCode);
        request.setFundCompany(fundCompany);
        request.setBalance(balance);
        request.setChargeType(chargeType);
        // The client and fund risk levels are added only when the file manager reports "1-21-5-13"
        // enabled. Otherwise the fundRiskLevel argument is ignored.
        if (WinnerApplication2.getInstance().getFileManager().isEnabled("1-21-5-13")) {// 校验权限
            request.putString("client_risklevel", FundRiskChecker.getRiskModel().getClientRiskLevel());// 用户风险等级
            request.putString("fund_risklevel", fundRiskLevel);// 产品风险等级
        }
        // A blank external check number is replaced by "1", so the field is always present.
        if (!StringUtils.isBlank(externCheckno)) {
            request.putString("external_check_no", externCheckno);
        } else {
            request.putString("external_check_no", "1");
        }
        request.setRiskFlag(riskFlag);
        sendRequest(request, handler, false);
    }

    public static void sendFundTransfer(String fundCode, String fundCompany, String balance, String chargeType,
                                        String riskFlag, String dividendFlag, String fundRiskLevel, String externCheckno, Handler handler) {
        // The same field rules as sendDividendSetting (dividend flag only when non-null, check
        // number defaulting to "1", risk levels only when "1-21-5-13" is enabled), applied to the
        // FundTransferRequest class. purchaseFund forwards here.
        com.wellebex.a.c.a.a.k.trade.FundTransferRequest request = new com.wellebex.a.c.a.a.k.trade.FundTransferRequest();
        if (dividendFlag != null) {
            request.setDividendFlag(dividendFlag);
        }
        request.setFundCode(fundCode);
        request.setFundCompany(fundCompany);
        request.setBalance(balance);
        request.setChargeType(chargeType);
        request.setRiskFlag(riskFlag);
        if (!StringUtils.isBlank(externCheckno)) {
            request.putString("external_check_no", externCheckno);
        } else {
            request.putString("external_check_no", "1");
        }
        if (WinnerApplication2.getInstance().getFileManager().isEnabled("1-21-5-13")) {// 校验权限
            request.putString("client_risklevel", FundRiskChecker.getRiskModel().getClientRiskLevel());// 用户风险等级
            request.putString("fund_risklevel", fundRiskLevel);// 产品风险等级
        }
        sendRequest(request, handler, false);
    }

    public static void sendFundOrder(Map<String, String> map, Handler handler) {
        // Reads five keys from the map, and a missing key passes null to its setter. Any other
        // keys in the map are ignored. redeemFund hands its options map here.
        FundAmountRequest request = new FundAmountRequest();
        request.setFundCode(map.get("fund_code"));	//基金代码
        request.setFundCompany(map.get("fund_company"));	//基金公司
        request.setAmount(map.get("amount"));	//申请金额

        request.setChargeType(map.get("charge_type")); //收费方式
        request.setExceedflag(map.get("exceedflag")); // 超额标志
        sendRequest(request, handler, false);
    }

    public static void sendFundAllot(String fundCompany, String entrustNo, String allotNo, String allotDate, String fundCode, String amount, Handler handler) {
        // The entrust number goes through its setter. allotno, allotdate, fund_company, fund_code
        // and amount are put as raw keys.
        com.wellebex.a.c.a.a.k.trade.EntrustRequest request = new com.wellebex.a.c.a.a.k.trade.EntrustRequest();
        request.setEntrustNo(entrustNo);
        request.putString("allotno", allotNo);
        request.putString("allotdate", allotDate);
        request.putString("fund_company", fundCompany);
        request.putString("fund_code", fundCode);
        request.putString("amount", amount);
        sendRequest(request, handler, false);
    }

    public static void sendFundAmountRequest(String fundCorp, String channel, String fundCode, String amount, Handler handler) {
        // channel is written through setEntrustNo. sendWithdraw hands a fund order's entrust
        // number in this slot.
        com.wellebex.a.c.a.a.k.trade.EntrustRequest request = new com.wellebex.a.c.a.a.k.trade.EntrustRequest();
        request.setEntrustNo(channel);
        request.putString("fund_company", fundCorp);
        request.putString("fund_code", fundCode);
        request.putString("amount", amount);
        sendRequest(request, handler, false);
    }

    public static void sendFundAmountRequestAlt(String fundCorp, String channel, String fundCode, String amount, Handler handler) {
        // The same fields as sendFundAmountRequest, with setSeqNo(7607) applied first.
        com.wellebex.a.c.a.a.k.trade.EntrustRequest request = new com.wellebex.a.c.a.a.k.trade.EntrustRequest();
        request.setSeqNo(7607);
        request.setEntrustNo(channel);
        request.putString("fund_company", fundCorp);
        request.putString("fund_code", fundCode);
        request.putString("amount", amount);
        sendRequest(request, handler, false);
    }

    public static void sendFundRecordQuery(String code, Handler handler) {
        // Function 7411 with fund_code put even when null, sent with retry. sendFundFinancingQuery
        // is the variant that leaves a null code out.
        MultiRecordResponse request = new MultiRecordResponse(103, 7411);
        request.putString("fund_code", code);
        sendRequest(request, handler, true);
    }

    public static void sendFundEntrustQuery1(Handler handler) {
        MultiRecordResponse request = new MultiRecordResponse(103, 7410);
        // request_num is set to 1000 here directly, so sendRequest's default never fills it.
        // query_direction, action_in and cancel_flag are all "1".
        request.putString("query_direction", 1 + "");
        request.putString("request_num", 1000 + "");
        request.putString("action_in", "1");
        request.putString("cancel_flag", "1");
        sendRequest(request, handler, true);
    }

    public static void sendFundEntrustQuery2(Handler handler) {
        // The same four fields as sendFundEntrustQuery1, under function 7630.
        MultiRecordResponse request = new MultiRecordResponse(103, 7630);
        request.putString("query_direction", 1 + "");
        request.putString("request_num", 1000 + "");
        request.putString("action_in", "1");
        request.putString("cancel_flag", "1");
        sendRequest(request, handler, true);
    }

    public static void sendFundStatusQuery2(Handler handler) {
        // Function 7414 with retry. requestAccountList forwards here.
        MultiRecordResponse request = new MultiRecordResponse(103, 7414);
        sendRequest(request, handler, true);
    }

    public static void sendClientProfile(Handler handler) {
        // ClientProfileRequest, sent once. sendTypeOneQuery builds the same request but returns
        // the id.
        ClientProfileRequest request = new ClientProfileRequest();
        sendRequest(request, handler, false);
    }

    public static void sendTradeLogin(Handler handler) {
        // TradeLoginRequest is one of the four classes applyCommonFields skips for account,
        // session and entrust-way fields, so only the device fields are added.
        TradeLoginRequest request = new TradeLoginRequest();
        sendRequest(request, handler, false);
    }


    public static void sendFundCompanyQuery(Handler handler) {
        // Sent once. The Async form below differs only by retry true, which adds request_num 1000.
        FundCompanyRequest request = new FundCompanyRequest();
        sendRequest(request, handler, false);
    }

    public static void sendFundCompanyQueryAsync(Handler handler) {
        // Retry true form of sendFundCompanyQuery. queryOpenableCompanies forwards here.
        FundCompanyRequest request = new FundCompanyRequest();
        sendRequest(request, handler, true);
    }

    public static void sendQuestionnaire(String clientType, Handler handler) {
        // The organ flag is fixed at "0" and the client type comes from the caller.
        // queryRiskQuestions forwards here.
        QuestionnaireRequest request = new QuestionnaireRequest();
        request.setOrganFlag("0");
        request.setClientType(clientType);
        sendRequest(request, handler, false);
    }

    public static void sendFundAccountInfo(String batchEntrustInfo, Handler handler) {
        // The organ flag is fixed at "0" and the caller's string goes to setCommBatchEntrustInfo.
        // sendRiskQuestionSubmit passes its answers in this slot.
        FundAccountInfo request = new FundAccountInfo();
        request.setOrganFlag("0");
        request.setCommBatchEntrustInfo(batchEntrustInfo);
        sendRequest(request, handler, false);
    }

    public static void sendContractQuote(Identifier id, Handler handler) {

        // Sends two requests to the same handler. First, function 1510 under 111 goes by the trade
        // route with the identifier's code as contract_code. Then a StockQuote with the key and
        // two fixed field bytes goes on the main channel. The handler receives both replies and
        // must tell them apart.
        StockQuote packet = new StockQuote();

        packet.addKey(id);
        packet.appendByte((byte) 2);
        packet.appendByte((byte) 77);

        MultiRecordResponse query = new MultiRecordResponse(111, 1510);
        query.putString("contract_code", id.getCode());
        sendRequest(query, handler, true);
        ResponseMessage result = new KeyValueMessage();
        result.setPayload(packet);
        ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static void sendMinuteReport(Identifier id, Handler handler) {
        // A QuoteBatch of two packets for the same code: a StockQuote with the key and two fixed
        // field bytes, then a MinuteReportBase.
        QuoteBatch complex = new QuoteBatch();
        StockQuote packet = new StockQuote();
        packet.addKey(id);
        packet.appendByte((byte) 2);
        packet.appendByte((byte) 77);
        MinuteReportBase report = new MinuteReportBase();
        report.addInfo(id);
        complex.addPacket(packet);
        complex.addPacket(report);
        ResponseMessage result = new KeyValueMessage();
        result.setPayload(complex);
        ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static void sendMinuteReportByType(Identifier id, Handler handler) {

        // Exactly one report is sent. The leading-index test runs first, so an identifier that is
        // both a leading index and an index gets LeadingIndex. An identifier that is neither gets
        // MinuteReportBase.
        if (true == StringUtils.isLeadingIndex(id)) {
            LeadingIndex report = new LeadingIndex();
            report.addInfo(id);
            ResponseMessage result = new KeyValueMessage();
            result.setPayload(report);
            ConnectionManager.sendOnMainChannel(result, handler);
        } else if(StringUtils.isIndex(id.getMainType())) {
            OrdinaryMinuteReport report = new OrdinaryMinuteReport();
            report.addInfo(id);
            ResponseMessage result = new KeyValueMessage();
            result.setPayload(report);
            ConnectionManager.sendOnMainChannel(result, handler);
        } else {
            MinuteReportBase report = new MinuteReportBase();
            report.addInfo(id);
            ResponseMessage result = new KeyValueMessage();
            result.setPayload(report);
            ConnectionManager.sendOnMainChannel(result, handler);
        }
    }

    public static void sendQuoteFields(Identifier id, List<Byte> fields, Handler handler) {
        // appendBytes with the caller's bytes runs before addKey here, followed by a fixed
        // five-byte tail. An empty field list sends only the key and the tail. sendQuoteFieldsExt
        // builds the same StockQuote inside a batch.
        StockQuote packet = new StockQuote();
        byte[] bytes = new byte[fields.size()];
        for (int j = 0; j < bytes.length; j++) {
            bytes[j] = fields.get(j).byteValue();
        }

        packet.appendBytes(bytes);
        packet.addKey(id);
        packet.appendByte((byte) 1);
        packet.appendByte((byte) -48);
        packet.appendByte((byte) 2);
        packet.appendByte((byte) 77);
        packet.appendByte((byte) 72);
        ResponseMessage result = new KeyValueMessage();
        result.setPayload(packet);

        StringUtils.isLeadingIndex(id);

        ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static int sendNewStockRequest(Identifier id, Handler handler) {
        // Sends a single quote report: RealtimeQuoteData when the code counts as HK, passes
        // StringUtils.isIndex or passes isNotNormal, and otherwise the QuoteStatistics built here.
        // id must be non-null, because its main type is read outside the protocol check.
        QuoteStatistics report = new QuoteStatistics();
        report.addInfo(id);
        boolean isHKMarket = false;
        // The HK test applies only under protocol type 64. Under any other protocol a main type of
        // 0x1100, 0x1200 or 0x1300 falls through to the index and isNotNormal checks. Example:
        // protocol 64 with main type 0x1205 masks to 0x1200, so RealtimeQuoteData is sent.
        if (NetworkConfig.getInstance().getProtocolType() == 64 && id != null) {
            int exchangeType = id.getMainType() & 0xff00;
            if (exchangeType == 0x1100 || exchangeType == 0x1200 || exchangeType == 0x1300) {
                isHKMarket = true;
            }
        }
        if (isHKMarket || StringUtils.isIndex(id.getMainType()) ||
                StringUtils.isNotNormal(id.getMainType())) {
            RealtimeQuoteData realtime = new RealtimeQuoteData();
            realtime.addInfo(id);
            ResponseMessage result = new KeyValueMessage();
            result.setPayload(realtime);
            return ConnectionManager.sendOnMainChannel(result, handler);
        } else {
            ResponseMessage result = new KeyValueMessage();
            result.setPayload(report);
            return ConnectionManager.sendOnMainChannel(result, handler);
        }
    }

    public static void sendQuoteFieldsExt(Identifier id, List<Byte> fields, Handler handler) {
        // One QuoteBatch carrying three packets in order. First the StockQuote of caller bytes,
        // key and fixed tail. Then a realtime or statistics report. Last a minute report chosen as
        // sendMinuteReportByType chooses.
        QuoteBatch complex = new QuoteBatch();
        StockQuote packet = new StockQuote();
        byte[] bytes = new byte[fields.size()];
        for (int j = 0; j < bytes.length; j++) {
            bytes[j] = fields.get(j).byteValue();
        }
        packet.appendBytes(bytes);
        packet.addKey(id);
        packet.appendByte((byte) 1);
        packet.appendByte((byte) -48);
        packet.appendByte((byte) 2);
        packet.appendByte((byte) 77);
        packet.appendByte((byte) 72);
        QuoteStatistics report = new QuoteStatistics();
        report.addInfo(id);
        complex.addPacket(packet);

        boolean isHKMarket = false;
        if (NetworkConfig.getInstance().getProtocolType() == 64 && id != null) {
            int exchangeType = id.getMainType() & 0xff00;
            if (exchangeType == 0x1100 || exchangeType == 0x1200 || exchangeType == 0x1300) {
                isHKMarket = true;
            }
        }
        // Unlike sendNewStockRequest, isNotNormal is not consulted here, so a code that only fails
        // the normal test gets QuoteStatistics.
        if (isHKMarket || StringUtils.isIndex(id.getMainType())) {
            RealtimeQuoteData realtime = new RealtimeQuoteData();
            realtime.addInfo(id);
            complex.addPacket(realtime);
        } else {
            complex.addPacket(report);
        }

        // The leading-index test comes first, as in sendMinuteReportByType, so the third packet is
        // LeadingIndex, OrdinaryMinuteReport or MinuteReportBase.
        if (true == StringUtils.isLeadingIndex(id)) {
            LeadingIndex leadingIndex = new LeadingIndex();
            leadingIndex.addInfo(id);
            complex.addPacket(leadingIndex);
        } else if(StringUtils.isIndex(id.getMainType())) {
            OrdinaryMinuteReport ordinaryMinuteReport = new OrdinaryMinuteReport();
            ordinaryMinuteReport.addInfo(id);
            complex.addPacket(ordinaryMinuteReport);
        } else {
            MinuteReportBase report2 = new MinuteReportBase();
            report2.addInfo(id);
            complex.addPacket(report2);
        }

        ResponseMessage result = new KeyValueMessage();
        result.setPayload(complex);

        ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static void sendTradeDetailRequest(Identifier id, Handler handler) {
        // The same three-way choice as sendMinuteReportByType, held in a TradingTimeReport
        // variable. Exactly one packet is sent. requestStockData forwards here.
        TradingTimeReport packet3;
        if (StringUtils.isLeadingIndex(id)) {
            packet3 = new LeadingIndex();
            packet3.addInfo(id);
        } else if(StringUtils.isIndex(id.getMainType())) {
            packet3 = new OrdinaryMinuteReport();
            packet3.addInfo(id);
        } else {
            packet3 = new MinuteReportBase();
            packet3.addInfo(id);
        }
        ResponseMessage result = new KeyValueMessage();
        result.setPayload(packet3);
        ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static int sendIndexQuery(Handler handler, int currentStockCount, int requestStockCount) {
        // currentStockCount becomes the position string (40 is sent as "40") and requestStockCount
        // the page size. The IndexInfo is sent without a KeyValueMessage wrapper.
        IndexInfo request = new IndexInfo();
        request.setPositionStr(String.valueOf(currentStockCount));
        request.setRequestNum(requestStockCount);
        return ConnectionManager.sendOnMainChannel(request, handler);
    }

    public static int sendCurrencyQuery(Handler handler, int positionStr) {
        // The page size is fixed at 20. The base and local currency codes and names are cleared
        // before sending, and only the start position comes from the caller.
        CurrencyInfo currencyRequest = new CurrencyInfo();
        currencyRequest.setPositionStr(String.valueOf(positionStr));
        currencyRequest.setRequestNum(20);
        currencyRequest.clearBaseCurrency();
        currencyRequest.clearBaseCurrencyName();
        currencyRequest.clearLocalCurrency();
        currencyRequest.clearLocalCurrencyName();
        return ConnectionManager.sendOnMainChannel(currencyRequest, handler);
    }

    public static int sendStockInfoQuery(Handler handler, long type, String code) {
        // setCount() takes no argument, so the page size is whatever StockInfoRequest sets.
        // Compare sendStockInfoQuery2, which asks for 20.
        com.wellebex.protocol.request.StockInfoRequest stockInfoRequest_hk = new com.wellebex.protocol.request.StockInfoRequest();
        stockInfoRequest_hk.setType(type);
        stockInfoRequest_hk.setCode(code);
        stockInfoRequest_hk.setCount();
        return ConnectionManager.sendOnMainChannel(stockInfoRequest_hk, handler);
    }

    public static int sendStockInfoQuery2(Handler handler, int type, String code) {
        // The int type is widened to long for setType, and the count is fixed at 20.
        StockInfoRequest2 stockInfoRequest_hk2 = new StockInfoRequest2();
        stockInfoRequest_hk2.setCode(code);
        stockInfoRequest_hk2.setType((long) type);
        stockInfoRequest_hk2.setCount(20L);
        return ConnectionManager.sendOnMainChannel(stockInfoRequest_hk2, handler);
    }

    public static int sendAhComparison(Handler handler, short requestId, short type) {
        // requestId goes to the code slot and type to the type slot of the report. requestAhList
        // passes its sort and code in these positions.
        AhComparisonReport report = new AhComparisonReport();
        report.setCode(requestId);
        report.setType(type);
        return ConnectionManager.sendOnMainChannel(report, handler);
    }

    public static int sendMoneyTypeQuery(Handler handler) {
        // The money type is fixed at "hk". requestAhRatio forwards here.
        MoneyTypeRequest request = new MoneyTypeRequest();
        request.setMoneyType("hk");
        return ConnectionManager.sendOnMainChannel(request, handler);
    }

    public static int sendQuery1504(Handler handler) {
        // Function 1504 under 111 with retry. sendEntrustQuery forwards here.
        return sendRequest(new MultiRecordResponse(111, 1504), handler, true);
    }

    public static int sendQuery1506(Handler handler) {
        // Function 1506 under 111 with retry.
        return sendRequest(new MultiRecordResponse(111, 1506), handler, true);
    }

    public static int sendRetryRequest(Handler handler, MultiRecordResponse request) {
        // Forwards with retry true and returns the id.
        return sendRequest(request, handler, true);
    }

    public static int sendQuery1503(Handler handler) {
        // Function 1503 under 111 with retry.
        return sendRequest(new MultiRecordResponse(111, 1503), handler, true);
    }

    public static void sendStockAccountEntrust(Handler handler) {
        // Builds an order whose code, amount, price, direction, property and market are all fixed
        // constants, plus query_flag "A". Only the shareholder account comes from state.
        com.wellebex.trade.request5.EntrustOrderRequest request = new com.wellebex.trade.request5.EntrustOrderRequest();
        request.setStockCode("799999");
        request.setEntrustAmount("1");
        request.setEntrustPrice("1");
        request.setEntrustBs("1");
        request.setEntrustProp("6");
        request.setExchangeType("1");
        request.putString("query_flag", "A");

        // The shareholder account is the first element of the current account's agreement list
        // under key "1". Any failure on the way is caught: no account, a missing key, an empty
        // list or a non-String element. A toast is then shown and nothing is sent.
        try {
            String rtn = (String) ((List) WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getAgreements().get("1")).get(0);
            request.setStockAccount(rtn);
        } catch (Exception e) {
            StringUtils.showToast("股东账号异常");
            return;
        }
        sendRequest(request, handler, false);
    }

    public static int sendRetryInt(MultiRecordResponse request, Handler handler) {
        // Forwards with retry true and returns the id.
        return sendRequest(request, handler, true);
    }

    public static int sendQuery1508(Handler handler) {
        // Function 1508 under 111 with an empty money_type and retry. sendFuturesAccountQuery and
        // sendCapitalQuery both forward here.
        MultiRecordResponse request;
        request = new MultiRecordResponse(111, 1508);
        request.putString("money_type", "");
        return sendRequest(request, handler, true);
    }

    public static void sendRequestRetry2(RequestPacket request, Handler handler) {
        // Forwards with retry true.
        sendRequest(request, handler, true);

    }

    public static void sendWithSession(MultiRecordResponse request, Handler handler, String sessionId) {
        // Retry is always true in this session form, so request_num 1000 is added when missing.
        sendRequestWithSession(request, handler, true, sessionId);
    }

    public static void sendQuery730(Handler handler) {
        // Function 730 under 112 with retry. queryCreditContracts builds the same request but
        // returns the id.
        MultiRecordResponse request = new MultiRecordResponse(112, 730);
        sendRequest(request, handler, true);
    }

    public static int sendStockList(List<Identifier> codelist, String code, Handler handler) {
        // Sends the codes and a customer number as a CustomerQueryResponse on the main channel,
        // without the common fields.
        CustomerQueryResponse response = new CustomerQueryResponse();
        StringBuffer codeString = new StringBuffer();
        // Each identifier is appended as main type, "-", code and a comma, with the main type in
        // decimal and the trailing comma kept. One identifier of type 4352 and code 1A0001 gives
        // "4352-1A0001,", and an empty list gives "".
        for (Identifier id : codelist) {
            codeString.append(id.getMainType() + "-" + id.getCode() + ",");
        }
        response.setCode(codeString.toString());
        response.setCustomerNo(code);
        return ConnectionManager.sendOnMainChannel(response, handler);
    }

    public static int sendCustomerCodeQuery(String customerNo, Handler handler) {
        // Only the customer number is set. sendDefendQuotes forwards here.
        CustomerCodeResponse response = new CustomerCodeResponse();
        response.setCustomerNo(customerNo);
        return ConnectionManager.sendOnMainChannel(response, handler);
    }

    public static void sendStockEntrust2(String stockCode, String exchangeType, String stockAccount,
                                         String entrustProp, Handler handler) {
        // The exchange type goes through setExchangeType2 of StockEntrustRequest2. All four fields
        // are set even when null.
        StockEntrustRequest2 r = new StockEntrustRequest2();
        r.setStockCode(stockCode);
        r.setExchangeType2(exchangeType);
        r.setStockAccount(stockAccount);
        r.setEntrustProp(entrustProp);
        sendRequest(r, handler, false);
    }

    public static void sendPasswordChange(String newagain_password, String old_password, String new_password,
                                          int type, String passwordType, Handler handler) {
        // Picks one of four password-change classes by type, and sends nothing for any other type.
        RequestPacket request = null;
        switch (type) {
            case 1:
                request = new com.wellebex.trade.request5.PasswordChangeRequest();
                ((com.wellebex.trade.request5.PasswordChangeRequest) request).setNewPassword(new_password);
                ((com.wellebex.trade.request5.PasswordChangeRequest) request).setNewPasswordCheck(newagain_password);
                ((com.wellebex.trade.request5.PasswordChangeRequest) request).setOldPassword(old_password);
                ((com.wellebex.trade.request5.PasswordChangeRequest) request).setPasswordType(passwordType);

                break;
            case 2:
                request = new com.wellebex.trade.password.PasswordChangeRequest();
                ((com.wellebex.trade.password.PasswordChangeRequest) request).setNewPassword(new_password);
                ((com.wellebex.trade.password.PasswordChangeRequest) request).setNewPasswordCheck(newagain_password);
                ((com.wellebex.trade.password.PasswordChangeRequest) request).setOldPassword(old_password);
                ((com.wellebex.trade.password.PasswordChangeRequest) request).setPasswordType(passwordType);
                break;
            case 3:
                request = new com.wellebex.trade.request2.PasswordChangeRequest();
                ((com.wellebex.trade.request2.PasswordChangeRequest) request).setPassword(old_password);
                ((com.wellebex.trade.request2.PasswordChangeRequest) request).setNewPassword(new_password);
                ((com.wellebex.trade.request2.PasswordChangeRequest) request).setNewPasswordCheck(newagain_password);
                ((com.wellebex.trade.request2.PasswordChangeRequest) request).setPasswordType(passwordType);
                ((com.wellebex.trade.request2.PasswordChangeRequest) request).setOldPassword(old_password);
                break;
            case 4:
                request = new OptionPasswordChangeRequest();
                ((OptionPasswordChangeRequest) request).setPassword(old_password);
                ((OptionPasswordChangeRequest) request).setNewPassword(new_password);
                ((OptionPasswordChangeRequest) request).setNewPasswordCheck(newagain_password);
                ((OptionPasswordChangeRequest) request).setPasswordType(passwordType);
                ((OptionPasswordChangeRequest) request).setOldPassword(old_password);
                break;
            default:
                break;
        }
        // applyCommonFields runs first, and password is then overwritten with old_password.
        // applyCommonFields fills a blank password from the account, so this order makes the old
        // password the value sent. The packet goes to sendRequestWithTimeout directly, without
        // sendRequest's logging or request_num default.
        if (request != null) {
            applyCommonFields(request);
            request.putString("password", old_password);
            ConnectionManager.sendRequestWithTimeout(request, handler, false);
        }
    }

    public static void sendBankQuery(int isBankQuery, Handler handler) {
        // Bank number and money type are always sent empty. Any value outside 1 to 4 sends nothing
        // and the handler gets no message.
        switch (isBankQuery) {
            case 1: {

                BankAccountQueryRequest request1 = new BankAccountQueryRequest();
                request1.setBankNo("");
                request1.setMoneyType("");
                sendRequest(request1, handler, false);
            }
            break;
            case 2: {
                BankInfoRequest request2 = new BankInfoRequest();
                request2.setBankNo("");
                request2.setMoneyType("");
                sendRequest(request2, handler, false);
            }
            break;
            case 3: {
                com.wellebex.trade.request2.BankTransferRequest request3 = new com.wellebex.trade.request2.BankTransferRequest();
                request3.setBankNo("");
                request3.setMoneyType("");
                sendRequest(request3, handler, false);
            }
            break;
            // Case 4 is case 1 with flags set to 18.
            case 4: {

                BankAccountQueryRequest request4 = new BankAccountQueryRequest();
                request4.setFlags(18);
                request4.setBankNo("");
                request4.setMoneyType("");
                sendRequest(request4, handler, false);
            }
            break;
        }
    }

    public static void sendBankTransfer(String bankNo, String bankpassword, String fundpassword, String moneytype,
                                        int isSend, Handler handler, int isPassword, String bankAccount, String fundAccount) {
        // isSend picks the request: 1 and 4 send BankTransferRequest2, 2 a BankAccountRequest, and
        // 3 a request2 FundTransferRequest. Other values send nothing.
        switch (isSend) {
            case 1:
            case 4: {

                BankTransferRequest2 request1 = new BankTransferRequest2();
                request1.setBankNo(bankNo);
                // isPassword 1 sends the fund password, 2 the bank password and 3 both. Any other
                // value sends neither.
                if (isPassword == 2) {
                    request1.setBankPassword(bankpassword);
                } else if (isPassword == 1) {
                    request1.setFundPassword(fundpassword);
                } else if (isPassword == 3) {
                    request1.setBankPassword(bankpassword);
                    request1.setFundPassword(fundpassword);
                }
                request1.setMoneyType(moneytype);
                // An empty or null fundAccount falls back to the current account's fund account,
                // and that account is then read without a null check. The same fallback is used in
                // the other two branches.
                if (fundAccount == null || "".equals(fundAccount))
                    request1.setFundAccount(WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getFundAccount());
                else
                    request1.setFundAccount(fundAccount);
                request1.setBankAccount(bankAccount);
                // isSend 4 differs from 1 only by flags 18, the value case 4 of sendBankQuery also
                // sets.
                if (isSend == 4) {
                    request1.setFlags(18);
                }
                sendRequest(request1, handler, false);
            }
            break;
            case 2: {
                BankAccountRequest request2 = new BankAccountRequest();
                request2.setBankNo(bankNo);
                if (isPassword == 2) {
                    request2.setBankPassword(bankpassword);
                } else if (isPassword == 1) {
                    request2.setBankPassword(fundpassword);
                } else if (isPassword == 3) {
                    request2.setBankPassword(bankpassword);
                    request2.setBankPassword(fundpassword);
                }
                // The money type is set as given; the fund account gets the same empty-or-null
                // fallback as the first branch.
                request2.setMoneyType(moneytype);
                if (fundAccount == null || "".equals(fundAccount))
                    request2.setFundAccount(WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getFundAccount());
                else
                    request2.setFundAccount(fundAccount);
                request2.setBankAccount(bankAccount);
                sendRequest(request2, handler, false);
            }
            break;
            case 3: {
                com.wellebex.trade.request2.FundTransferRequest request3 = new com.wellebex.trade.request2.FundTransferRequest();
                request3.setClientId(bankNo);
                if (isPassword == 2) {
                    request3.setBankPassword(bankpassword);
                } else if (isPassword == 1) {
                    request3.setFundPassword(fundpassword);
                } else if (isPassword == 3) {
                    request3.setBankPassword(bankpassword);
                    request3.setFundPassword(fundpassword);
                }
                // The money type and bank account are set as given, with the same fund account
                // fallback.
                request3.setMoneyType(moneytype);
                if (fundAccount == null || "".equals(fundAccount)) {
                    request3.setFundAccount(WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getFundAccount());
                } else {
                    request3.setFundAccount(fundAccount);
                }
                request3.setBankAccount(bankAccount);
                sendRequest(request3, handler, false);
            }
            break;
        }
    }

    /**
     * All fields come from the caller. markReady runs only after every setter and before the
     * packet is wrapped.
     */
    public static int sendRawPacket(final byte[] data, short request_id, short codeCount, final int flags, final byte mask, final long timestamp, List<Short> codeList, Handler handler) {
        // Arguments land in the setters by position, not by name: request_id goes to setType,
        // codeCount to setLength, flags to setTimestamp, mask to setFlag and timestamp to
        // setOrderId.
        StockQueryRequest request = new StockQueryRequest();
        request.setBytes(data);
        request.setType(request_id);
        request.setLength(codeCount);
        request.setTimestamp(flags);
        request.setFlag(mask);
        request.setOrderId(timestamp);
        request.setCodes(codeList);
        request.markReady();
        ResponseMessage result = new KeyValueMessage();
        result.setPayload(request);
        return ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static int sendSnapshotPacket(final byte[] data, final int flags, List<Short> codeList, Handler handler) {
        // Only data, flags and the code list come from the caller. Type 0, length 10, flag 1 and
        // order id 0x3000000 are fixed, and flags lands in setTimestamp as in sendRawPacket.
        // sendRawPacketWithDefaults forwards here.
        StockQueryRequest request = new StockQueryRequest();
        request.setBytes(data);
        request.setType((short) 0);
        request.setLength((short) 10);
        request.setTimestamp(flags);
        request.setFlag((byte) 1);
        request.setOrderId(0x3000000L);
        request.setCodes(codeList);
        request.markReady();
        ResponseMessage result = new KeyValueMessage();
        result.setPayload(request);
        return ConnectionManager.sendOnMainChannel(result, handler);
    }

    /**
     * Arguments map by position onto the request header, not by name: length is the header id
     * (market), functionId the type (start), codeCount the length (row count), timestamp the
     * checksum (sort field) and mask flag A (sort order).
     */
    public static int sendResponsePacket(final int length, short functionId, short codeCount, final int timestamp, final byte mask, final byte[] data,
                                         ArrayList<Identifier> codeList, Handler handler) {
        com.wellebex.a.c.a.a.indicator.ResponseMessage request = new com.wellebex.a.c.a.a.indicator.ResponseMessage();
        request.setId(length);
        request.setType(functionId);
        request.setLength(codeCount);
        request.setChecksum(timestamp);
        request.setFlagA(mask);
        // data and codeList are optional: a null skips its setter, so the packet goes out without
        // a body or without an item list.
        if (data != null) {
            request.setData(data);
        }
        if (codeList != null) {
            request.setItems(codeList);
            // setLength runs again after setItems, so codeCount is the last length written
            // whenever an item list is given.
            request.setLength(codeCount);
        }
        ResponseMessage result = new KeyValueMessage();
        result.setPayload(request);
        return ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static int sendExtendedPacket(final int length, short functionId, short codeCount, final int timestamp, final byte mask, final byte[] data,
                                         ArrayList<Identifier> codeList, Handler handler) {
        // The same slot mapping and the same optional data and list handling as
        // sendResponsePacket, built on ExtendedResponseMessage.
        ExtendedResponseMessage request = new ExtendedResponseMessage();

        request.setId(length);
        request.setType(functionId);
        request.setLength(codeCount);
        request.setChecksum(timestamp);
        request.setFlagA(mask);
        if (data != null) {
            request.setData(data);
        }
        if (codeList != null) {
            request.setItems(codeList);
            request.setLength(codeCount);
        }
        ResponseMessage result = new KeyValueMessage();
        result.setPayload(request);
        return ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static int sendResponsePacketWithId(final int length, short functionId, short codeCount, final int timestamp, final byte mask,
                                               final byte[] data, Identifier identifier, Handler handler) {
        // Like sendResponsePacket, but a single identifier is placed with locate instead of an
        // item list.
        com.wellebex.a.c.a.a.indicator.ResponseMessage request = new com.wellebex.a.c.a.a.indicator.ResponseMessage();

        request.setId(length);
        request.setType(functionId);
        request.setLength(codeCount);
        request.setChecksum(timestamp);
        request.setFlagA(mask);
        // locate is called whether or not identifier is null. sendMarketStatus is the variant that
        // skips it for null.
        request.locate(identifier);
        if (data != null) {
            request.setData(data);
        }

        ResponseMessage result = new KeyValueMessage();
        result.setPayload(request);
        return ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static int sendMarketSummary(final int length, short functionId, short codeCount, final byte mask, final byte[] data,
                                        Identifier identifier, Handler handler) {
        // The caller cannot choose the sort field: the checksum slot, which carries it in the
        // sibling senders, is fixed at 10057 here. The identifier is located only when non-null.
        MarketSummaryReport request = new MarketSummaryReport();

        request.setId(length);
        request.setType(functionId);
        request.setLength(codeCount);
        request.setChecksum(10057);
        request.setFlagA(mask);
        if (data != null) {
            request.setData(data);
        }
        if (identifier != null) {
            request.locate(identifier);
        }
        ResponseMessage result = new KeyValueMessage();
        result.setPayload(request);
        return ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static int sendMarketStatus(final int length, short functionId, short codeCount, final int timestamp, final byte mask, final byte[] data,
                                       Identifier identifier, Handler handler) {
        // The same mapping as sendResponsePacketWithId, except that a null identifier is allowed
        // and is simply not located. sendRegionRequest and sendSortRequestDesc forward here.
        MarketStatusReport request = new MarketStatusReport();

        request.setId(length);
        request.setType(functionId);
        request.setLength(codeCount);
        request.setChecksum(timestamp);
        request.setFlagA(mask);
        if (data != null) {
            request.setData(data);
        }
        if (identifier != null) {
            request.locate(identifier);
        }
        ResponseMessage result = new KeyValueMessage();
        result.setPayload(request);
        return ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static void sendRequestRetry3(RequestPacket request, Handler handler) {
        // Forwards with retry true.
        sendRequest(request, handler, true);

    }

    public static int sendBlockStockQuery(String blockCode, int startIndex, int total, Handler handler) {
        // startIndex is widened to long for setStart and total goes to setCount. The request is
        // sent unwrapped on the main channel.
        BlockStockRequest stockRequest = new BlockStockRequest();
        stockRequest.setBlockName(blockCode);
        stockRequest.setStart((long) startIndex);
        stockRequest.setCount(total);
        return ConnectionManager.sendOnMainChannel(stockRequest, handler);
    }

    public static void sendMapRequest(Map<String, String> request, Handler handler) {
        // Every entry of the map becomes a string field of a 103/206 request, in the map's
        // iteration order, and a null value is passed on to putString. applyCommonFields later
        // overwrites the map's device keys, and keeps its fund_account when that is non-empty.
        RequestPacket request1 = new RequestPacket(103, 206);
        Set<String> keySet = request.keySet();
        Iterator<String> i = keySet.iterator();
        while (i.hasNext()) {
            String next = i.next();
            String value = request.get(next);
            request1.putString(next, value);
        }
        sendRequest(request1, handler, false);
    }

    public static void sendMoneyQuery705(Handler handler) {
        // Function 705 under 112 with money_type "0" and retry. queryCreditMoney builds the same
        // request and returns the id.
        MultiRecordResponse request = new MultiRecordResponse(112, 705);
        request.putString("money_type", Integer.toString(0));
        sendRequest(request, handler, true);
    }

    public static void sendMoneyQuery705WithSession(Handler handler, String session) {
        // The same request as sendMoneyQuery705, sent in the named session.
        MultiRecordResponse request = new MultiRecordResponse(112, 705);
        request.putString("money_type", Integer.toString(0));
        sendRequestWithSession(request, handler, true, session);
    }

    public static int sendCompositeQuote(List<Identifier> codeList, byte[] body, Handler handler) {
        // All identifiers are added as keys before the body bytes, and the StockQuote is wrapped
        // in a QuoteBatch. The inputs are not checked, so a null list or a null body throws.
        QuoteBatch complex = new QuoteBatch();
        StockQuote packet = new StockQuote();
        for (Identifier id : codeList) {
            packet.addKey(id);
        }
        packet.appendBytes(body);
        complex.addPacket(packet);
        ResponseMessage result = new KeyValueMessage();
        result.setPayload(complex);
        return ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static int sendCompositeQuoteChecked(List<Identifier> codeList, byte[] body, Handler handler) {
        // Returns -1 without sending when the list is null or empty or the body is null or empty.
        // The packet is not put in a QuoteBatch, unlike sendCompositeQuote.
        if (codeList == null || codeList.size() == 0 || body == null)
            return -1;
        if (body.length == 0)
            return -1;
        StockQuote packet = new StockQuote();
        for (Identifier id : codeList) {
            packet.addKey(id);
        }
        packet.appendBytes(body);
        ResponseMessage result = new KeyValueMessage();
        result.setPayload(packet);
        return ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static void sendMessageQuery(String timeStamp, Handler handler) {
        // A bare KeyValueMessage with message type 109 and flags 2561. The timestamp goes under
        // key "100" and no payload is set.
        ResponseMessage message = new KeyValueMessage();
        message.setMessageType(109);
        message.setFlags(2561);
        message.putString("100", timeStamp);
        ConnectionManager.sendOnMainChannel(message, handler);
    }

    public static int sendQuoteBytes(Identifier id, byte[] body, Handler handler) {
        // Returns -1 for a null identifier, a null body or a zero-length body. Otherwise it sends
        // one StockQuote holding the key and then the body.
        if (id == null || body == null)
            return -1;
        if (body.length == 0)
            return -1;
        StockQuote packet = new StockQuote();
        packet.addKey(id);
        packet.appendBytes(body);
        ResponseMessage result = new KeyValueMessage();
        result.setPayload(packet);
        return ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static int sendFileContentRequest(String fileName, Handler handler) {
        // The file name, or a URL in the download wrappers, is the only field.
        FileContentRequest request = new FileContentRequest();
        request.setFileName(fileName);
        return ConnectionManager.sendOnMainChannel(request, handler);
    }

    public static void sendEmptyRequest(Handler handler) {
        // An EmptyRequest with no fields, sent on the main channel.
        EmptyRequest request = new EmptyRequest();
        ConnectionManager.sendOnMainChannel(request, handler);
    }

    public static int sendRequestResult(RequestPacket request, Handler handler) {
        // A plain send without retry, returning the id.
        return sendRequest(request, handler, false);
    }

    public static int sendRequest(RequestPacket request, Handler handler, boolean retry) {
        // The trade send path. applyCommonFields runs first, so the account, session and device
        // fields are present before anything reads the request. With retry, a missing request_num
        // is then filled. The system, subsystem and function numbers are logged, and retry is
        // passed on to sendRequestWithTimeout. A null request throws inside applyCommonFields.
        applyCommonFields(request);
        if (retry) {
            // Only an empty request_num is filled: a caller that set "50" keeps 50, and one that
            // set nothing or "" gets "1000".
            if (request != null && StringUtils.isEmpty(request.getString("request_num"))) {
                request.putString("request_num", "1000");
            }
        }
        int sysNO = request.getSystemNo();
        Logger.log(TradeRequests.class, "SystemNO:" + sysNO);
        int subSysNO = request.getSubSystemNo();
        Logger.log(TradeRequests.class, "SubSystemNO:" + subSysNO);
        int functionID = request.getFunctionId();
        Logger.log(TradeRequests.class, "FunctionId:" + functionID);
        return ConnectionManager.sendRequestWithTimeout(request, handler, retry);
    }

    public static int sendRequestWithSession(RequestPacket request, Handler handler, boolean retry, String sessionId) {
        // The same preparation as sendRequest, without the logging, sent in the named session
        // through ConnectionManager.sendRequestWithSession.
        applyCommonFields(request);
        if (retry) {
            if (request != null && StringUtils.isEmpty(request.getString("request_num"))) {
                request.putString("request_num", "1000");
            }
        }
        return ConnectionManager.sendRequestWithSession(request, handler, retry, sessionId);
    }

    private static void putIfPresent(RequestPacket packet, String key, String value) {
        // The value is put only when both key and value are non-empty. An empty or null account
        // attribute therefore leaves any value already in the packet untouched.
        if (!StringUtils.isEmpty(value) && !StringUtils.isEmpty(key)) {
            packet.putString(key, value);
        }
    }

    public static void applyCommonFields(final RequestPacket packet) {
        // 以下请求类不附加账户、会话和委托方式字段
        if (!(packet instanceof LoginInfoResponse)
                && !(packet instanceof SessionRequest)
                && !(packet instanceof TradeLoginRequest)
                && !(packet instanceof UserAuthRequest)) {
            // Account fields are added only when a user is logged in and the account has an
            // attribute map. fund_account and password are filled only when the packet has none,
            // so a caller's explicit values win. UserCode, SessionNo, branch, client id and the
            // three UserParam fields replace the packet's values whenever the account has a
            // non-empty one.
            if (WinnerApplication2.getInstance().getConnectionManager().isLoggedIn() && WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getAttributes() != null) {
                String value = packet.getString("fund_account");
                if (value == null || value.length() == 0) {
                    putIfPresent(packet, "fund_account", WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getFundAccount());
                }
                value = packet.getString("password");
                if (StringUtils.isBlank(value)) {
                    putIfPresent(packet, "password", WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getPassword());
                }
                putIfPresent(packet, "UserCode", WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getAttributes().get("UserCode"));
                putIfPresent(packet, "SessionNo", WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getAttributes().get("SessionNo"));
                putIfPresent(packet, "branch_no", WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getBranchNo());
                putIfPresent(packet, "op_branch_no", WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getOpBranchNo());
                putIfPresent(packet, "client_id", WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getClientId());
                putIfPresent(packet, "UserParam1", WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getAttributes().get("UserParam1"));
                putIfPresent(packet, "UserParam2", WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getAttributes().get("UserParam2"));
                putIfPresent(packet, "UserParam3", WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getAttributes().get("UserParam3"));
            }
            // The entrust-way branches are tested in order and only the first matching account
            // kind applies. Professional and category four write entrust_way_secu under
            // op_entrust_way, and category three writes entrust_way_margin there. Category two
            // writes entrust_way_futs under entrust_way instead. Each branch also copies
            // entrust_safety when the attribute map exists.
            if (WinnerApplication2.getInstance().getConnectionManager().isLoggedIn() && WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().isProfessional()) {
                putIfPresent(packet, "op_entrust_way", WinnerApplication2.getInstance().getPreferences().getString("entrust_way_secu"));
                putIfPresent(packet, "entrust_safety", WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getAttributes() == null ? null : WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getAttributes().get("entrust_safety"));
            } else if (WinnerApplication2.getInstance().getConnectionManager().isLoggedIn() && WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().isCategoryTwo()) {
                putIfPresent(packet, "entrust_way", WinnerApplication2.getInstance().getPreferences().getString("entrust_way_futs"));
                putIfPresent(packet, "entrust_safety", WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getAttributes() == null ? null : WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getAttributes().get("entrust_safety"));
            } else if (WinnerApplication2.getInstance().getConnectionManager().isLoggedIn() && WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().isCategoryThree()) {
                putIfPresent(packet, "op_entrust_way", WinnerApplication2.getInstance().getPreferences().getString("entrust_way_margin"));
                putIfPresent(packet, "entrust_safety", WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getAttributes() == null ? null : WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getAttributes().get("entrust_safety"));
            } else if (WinnerApplication2.getInstance().getConnectionManager().isLoggedIn() && WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().isCategoryFour()) {
                putIfPresent(packet, "op_entrust_way", WinnerApplication2.getInstance().getPreferences().getString("entrust_way_secu"));
                putIfPresent(packet, "entrust_safety", WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getAttributes() == null ? null : WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getAttributes().get("entrust_safety"));
            }
        }


        // Function 602 always goes out with an empty fund_account, even when the caller or the
        // account block above set one.
        if (packet.getFunctionId() == 602) {
            packet.putString("fund_account", "");
        }
        // From here on every field is put for every packet, excluded classes included. These keys
        // therefore carry the device values whatever the caller set.
        packet.putString("mac_addr", StringUtils.getMacAddress());
        packet.putString("client_ver", "5.7.3.2");
        packet.putString("internal_ip", WinnerApplication2.getInstance().getSettingsStore().getSettingValue("ip"));

        packet.putString("cpuid", "");
        packet.putString("safety_info", "");
        packet.putString("op_station", WinnerApplication2.getInstance().getSettingsStore().getOpStation());
        packet.putString("disk_serial_id", WinnerApplication2.getInstance().getSettingsStore().getDiskSerialId());
        packet.putString("machine_code", WinnerApplication2.getInstance().getSettingsStore().getSettingValue("phone_imsi"));
        // terminal_way is added only when the preference is non-empty.
        String terminalWay = WinnerApplication2.getInstance().getPreferences().getString("terminal_way");
        if (!TextUtils.isEmpty(terminalWay))
            packet.putString("terminal_way", terminalWay);
        packet.putString("terminal_os", "android" + Build.VERSION.RELEASE);
        packet.putString("terminal_type", "02");
        // A PhoneInfo built from the application context supplies the SIM serial number and phone
        // number on every call.
        PhoneInfo phoneInfo = new PhoneInfo(WinnerApplication2.getInstance().getContext());
        packet.putString("mobile_icc_id", phoneInfo.getSimSerialNumber());
        packet.putString("phone_no", phoneInfo.getPhoneNumber());
        WinnerApplication2.getInstance().getContext();
        // The local address is cut at the first "%", which drops an IPv6 zone suffix:
        // "fe80::1%wlan0" becomes "fe80::1". A null address makes contains throw; the exception is
        // caught and printed, and localIP stays null.
        String localIP = StringUtils.getNetworkAddress();

        try {
            int index = localIP.contains("%") ? localIP.indexOf("%") : -1;
            if (index != -1) {
                localIP = localIP.substring(0, index);
            }
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

        // mobile_ip takes the trimmed local address only when the stored mobile IP is non-blank
        // and contains ":". In every other case it comes from StringUtils.getIpAddress.
        String mobileIP = WinnerApplication2.getInstance().getSettingsStore().getMobileIp();
        if (!StringUtils.isBlank(mobileIP)) {
            if (mobileIP.contains(":")) {//IPv6
                packet.putString("mobile_ip", localIP);
            } else {
                packet.putString("mobile_ip", StringUtils.getIpAddress(WinnerApplication2.getInstance().getContext()));
            }
        } else {
            packet.putString("mobile_ip", StringUtils.getIpAddress(WinnerApplication2.getInstance().getContext()));
        }
        // internal_ip, already set from the "ip" setting above, is replaced unless the
        // internet_address_mode preference is exactly "0"; a missing preference also causes the
        // replacement. The same ":" test on the stored mobile IP picks the stored IPv6 address or
        // the stored local IP.
        if (!"0".equals(WinnerApplication2.getInstance().getPreferences().getString("internet_address_mode"))) {
            if (!StringUtils.isBlank(mobileIP) && mobileIP.contains(":")) // IPv6 地址
            {
                localIP = WinnerApplication2.getInstance().getSettingsStore().getIpv6Address();
            } else {
                localIP = WinnerApplication2.getInstance().getSettingsStore().getLocalIp();
            }
            packet.putString("internal_ip", localIP);
        }
    }

    public static void sendCallbackQueryA(ResponseHandler handler) {
        // Function 9602 with the getSysNo first argument and retry, but no query_type. The
        // ResponseHandler form of sendQueryRequest adds query_type "1" to the same function.
        MultiRecordResponse request = new MultiRecordResponse(StringUtils.getSysNo(), 9602);
        sendRequest(request, handler, true);
    }

    public static void sendCallbackQueryB(ResponseHandler handler) {
        // Function 9604 with the same first argument and retry. queryTodayMoneyDetail forwards
        // here.
        MultiRecordResponse request = new MultiRecordResponse(StringUtils.getSysNo(), 9604);
        sendRequest(request, handler, true);
    }

    public static void sendCallbackQueryC(ResponseHandler handler) {
        // CallbackQueryRequest, sent once.
        CallbackQueryRequest request = new CallbackQueryRequest();
        sendRequest(request, handler, false);
    }

    public static void sendCallbackQueryD(ResponseHandler handler) {
        // CallbackStatusRequest, sent once.
        CallbackStatusRequest request = new CallbackStatusRequest();
        sendRequest(request, handler, false);
    }

    public static int sendFundAccountSet(String fundAccountS, String fundAccountD, String occurBalance, String moneyType, ResponseHandler handler) {
        // sendTransfer passes its from account as fundAccountS and its to account as fundAccountD.
        // Amount and money type are set as given.
        FundAccountSetRequest request = new FundAccountSetRequest();
        request.setOccurBalance(occurBalance);
        request.setMoneyType(moneyType);
        request.setFundAccountS(fundAccountS);
        request.setFundAccountD(fundAccountD);
        return TradeRequests.sendRequest(request, handler, false);
    }

    public static int sendFileDownload(String fileName, int endPos, short requestNum, Handler handler, String endDate) {
        // endPos is sent as a decimal position string and requestNum as the count. endDate is set
        // only when non-null. The news wrappers sendStockInfoRequest pass code, offset and count
        // here.
        FileDownloadRequest requestPacket = new FileDownloadRequest();
        requestPacket.setCode(fileName);
        requestPacket.setRequestNum(requestNum);
        requestPacket.setPositionStr(String.valueOf(endPos));
        if (endDate != null) {
            requestPacket.setEndDate(endDate);
        }

        return ConnectionManager.sendOnMainChannel(requestPacket, handler);

    }

    public static int sendGroupInfoQuery(String GroupType, int startPos, short requestnum, Handler handler) {
        // GroupType goes to the code string and startPos to the position string.
        GroupInfo request = new GroupInfo();
        request.setCodeStr(GroupType);
        request.setRequestNum(requestnum);
        request.setPositionStr(String.valueOf(startPos));
        return ConnectionManager.sendOnMainChannel(request, handler);
    }

    public static int sendServiceSiteQuery(Handler handler, String siteCode) {
        ServiceSiteInfo request = new ServiceSiteInfo();
        request.setServiceSite(siteCode);
        return ConnectionManager.sendOnMainChannel(request, handler);
    }

    public static int sendMessageRecord(String time, String recordId, int id, Handler handler) {
        // time goes to setServiceNo, recordId to the position string and id to the request count.
        // requestInfoList passes column, start and count in these slots.
        MessageRecord record = new MessageRecord();
        record.setServiceNo(time);
        record.setPositionStr(recordId);
        record.setRequestNum(id);
        return ConnectionManager.sendOnMainChannel(record, handler);
    }

    public static int sendSubContentQuery(String originalMessageNo, Handler handler) {
        // The original message number goes to setSerialNo.
        SubContentInfo sub = new SubContentInfo();
        sub.setSerialNo(originalMessageNo);
        return ConnectionManager.sendOnMainChannel(sub, handler);
    }

    public static int sendFileUpload(String order, String group, String filePath, Handler handler) {
        FileUploadRequest packet = new FileUploadRequest();
        // The serial number is set only when order is non-null and not blank after trimming. Group
        // and file path are always set.
        if (order != null && !order.trim().equals("")) {
            packet.setLSerialNo(order);
        }
        packet.setCGroup(group);
        packet.setVcFilepath(filePath);
        return ConnectionManager.sendOnMainChannel(packet, handler);
    }

    public static int sendStockQuery(ResponseHandler handler) {
        // A StockListRequest with no fields, sent unwrapped.
        StockListRequest request = new StockListRequest();
        return ConnectionManager.sendOnMainChannel(request, handler);
    }

    public static int sendStockSearch(String stockCode, String exchangeType, ResponseHandler handler) {
        // Function 7701 under 103. Exchange type and code are put even when null.
        MultiRecordResponse request = new MultiRecordResponse(103, 7701);
        request.putString("exchange_type", exchangeType);
        request.putString("stock_code", stockCode);
        return TradeRequests.sendRequest(request, handler, false);
    }

    public static int sendFundAccountQuery(Handler handler) {
        // A FundAccountQueryRequest with retry.
        FundAccountQueryRequest request = new FundAccountQueryRequest();
        return TradeRequests.sendRequest(request, handler, true);
    }

    /**
     * Arguments map by position: ordercount to setField, tick_index to setSession, funcID to
     * setErrorCode and priceStep to setReserved.
     */
    public static int sendQuoteSnapshotReport(Identifier code, short ordercount, short tick_index, short funcID, short priceStep, Handler handler) {
        QuoteSnapshotReport packet = new QuoteSnapshotReport();
        // The packet is filled from the identifier first, and the four shorts then go into the
        // setters in argument order. sendVolumeEyeQuery passes type, start, subType and count in
        // those positions.
        packet.updatePacket(code);
        packet.setField(ordercount);
        packet.setSession(tick_index);
        packet.setErrorCode(funcID);
        packet.setReserved(priceStep);
        return ConnectionManager.sendOnMainChannel(packet, handler);
    }

    public static int sendBrokerList(Handler handler) {
        // A BrokerListRequest with no fields.
        BrokerListRequest request = new BrokerListRequest();
        return ConnectionManager.sendOnMainChannel(request, handler);
    }

    public static int sendBlockStockResponse(Handler handler, String code) {
        // The only sender here that uses ConnectionManager.sendQueued instead of
        // sendOnMainChannel. requestBlockStocks forwards here.
        BlockStockResponse response = new BlockStockResponse();
        response.setBlockName(code);
        return ConnectionManager.sendQueued(response, handler);
    }

    /**
     * A block sort (5012). The header id is the identifier's main type cast to short (0x1100 stays
     * 4352, a type above 0x7FFF becomes negative); nature is the start, functionId the count,
     * length the sort field and flags the order, as in sendResponsePacket. code must not be null.
     */
    public static int sendExtendedResponse(final short nature, short functionId, int length, final byte flags, final byte[] body,
                                           Identifier code, Handler handler) {
        ExtendedResponseMessage result = new ExtendedResponseMessage();
        // sendBlockRequest builds the same packet but passes the main type as an int without this
        // short cast, and takes a null block as id 0.
        result.setId((short) code.getMainType());

        result.setType(nature);
        result.setLength(functionId);
        result.setChecksum(length);
        result.setFlagA(flags);
        if (body != null) {
            result.setData(body);
        }
        result.locate(code);
        ResponseMessage message = new KeyValueMessage();
        message.setPayload(result);
        return ConnectionManager.sendOnMainChannel(message, handler);
    }

    public static int sendLogin(String session, String opType, boolean wait) {
        // Sends the system login packet. setActionIn() takes no argument, and the remaining fields
        // come from settings, the Wi-Fi service, the session key and the two arguments.
        LoginRequest request = new LoginRequest();
        request.setActionIn();
        String temp = WinnerApplication2.getInstance().getSettingsStore().getOpStation();
        String temp2 = WinnerApplication2.getInstance().getSettingsStore().getDiskSerialId();
        // The mobile telephone field is the op station when that is non-blank and differs from the
        // disk serial id; otherwise it is eleven zeros. Example: op station "X1" with disk serial
        // "X1" sends the zeros, while "X1" with "Y2" sends "X1".
        if (temp != null && temp.trim().length() > 0) {
            if (temp2 != null && temp2.equals(temp)) {
                request.setMobileTel("00000000000");
            } else {
                request.setMobileTel(temp);
            }
        } else {
            request.setMobileTel("00000000000");
        }
        // The locus field is the Wi-Fi MAC address from the application context's WifiManager.
        WifiManager wifi = (WifiManager) WinnerApplication2.getInstance().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String mac = wifi.getConnectionInfo().getMacAddress();
        request.setLocus(mac);
        // Only the part of the session key before the first comma becomes the op type: "k1,k2"
        // gives "k1". A null or blank key sends "". The opType argument does not feed this field;
        // it fills the station below.
        temp = ConnectionManager.getSessionKey();
        if (temp != null) {
            temp = temp.split(",")[0];
        }
        if (temp != null && temp.trim().length() > 0) {
            request.setOpType(temp);
        } else {
            request.setOpType("");
        }
        // The session argument fills the account field, and is sent empty when null or blank.
        if (session != null && session.trim().length() > 0) {
            request.setAccount(session);
        } else {
            request.setAccount("");
        }

        // Client type "Aph" and the fixed client version go with every login packet.
        request.setClientType("Aph");
        request.setClientVersion("5.7.3.2");
        request.setStation(opType);

        // With wait true the packet goes through sendRequest with a new Handler, which applies the
        // common fields. Handler's no-argument constructor throws on a thread without a Looper, so
        // this branch must run on such a thread. Without wait the packet goes on the main channel
        // with a null handler.
        if (wait) {
            return sendRequest(request, new Handler(), false);
        } else {
            return ConnectionManager.sendOnMainChannel(request, null);
        }
    }

    public static int sendLoginSimple(String station) {
        // Station only, no session, no wait. requestInit and notifyExit both reach here.
        return sendLogin(null, station, false);
    }

    public static int sendStockInfo(final CharSequence stockCode, Handler handler) {
        com.wellebex.entrust.request.StockInfoRequest stockInfoRequest = new com.wellebex.entrust.request.StockInfoRequest();
        // stockCode must be non-null, since toString is called on it. This form writes it with
        // setStockCode3, the next one with setStockCode.
        stockInfoRequest.setStockCode3(stockCode.toString());
        return ConnectionManager.sendOnMainChannel(stockInfoRequest, handler);
    }

    public static int sendStockInfoByCode(final CharSequence stockCode, Handler handler) {
        com.wellebex.entrust.request.StockInfoRequest stockInfoRequest = new com.wellebex.entrust.request.StockInfoRequest();
        // The same StockInfoRequest class as sendStockInfo, with the code written through
        // setStockCode.
        stockInfoRequest.setStockCode(stockCode.toString());
        return ConnectionManager.sendOnMainChannel(stockInfoRequest, handler);
    }

    public static int sendReserveRequest(String mesg, Handler handler, int functionId) {
        // The caller's functionId is the first constructor argument and 65032 the second.
        // reserve_action is fixed at "1" and the message is sent as given.
        RequestPacket request = new RequestPacket(functionId, 65032);
        request.putString("reserve_action", "1");
        request.putString("user_reserve_mesg", mesg);
        return TradeRequests.sendRequest(request, handler, false);
    }

    public static int sendPushRegister(String userId, String token, Handler handler) {
        // Registration uses client type "Aph" and an empty terminal id. unbindDevice sends the
        // same class with an empty token.
        PushRequest request = new PushRequest();
        request.setPushCtype("Aph");
        request.setPushUserId(userId);
        request.setDeviceToken(token);
        request.setTerminalId("");
        return ConnectionManager.sendOnMainChannel(request, handler);
    }

    public static int sendPushReceiptQuery(String userId, int start, int limit, Handler handler) {
        // push_gate_id is fixed at "1"; start and limit page the receipts.
        PushReceiptQuery request = new PushReceiptQuery();
        request.setPushUserId(userId);
        request.setStart(start);
        request.setLimit(limit);
        request.putString("push_gate_id", "1");
        return ConnectionManager.sendOnMainChannel(request, handler);
    }

    public static int sendPushReceiptQueryByStatus(String userId, int start, int limit, Handler handler) {
        // Adds receipt status "0" to the same query as sendPushReceiptQuery.
        PushReceiptQuery request = new PushReceiptQuery();
        request.setPushUserId(userId);
        request.setPushReceiptStatus("0");
        request.setStart(start);
        request.setLimit(limit);
        request.putString("push_gate_id", "1");
        return ConnectionManager.sendOnMainChannel(request, handler);
    }

    public static int sendPushAck(String userId, String pushMsgId, Handler handler) {
        // Marks one message with the same "Aph" client type and empty terminal id as registration.
        PushAckRequest request = new PushAckRequest();
        request.setPushUserId(userId);
        request.setPushCtype("Aph");
        request.setTerminalId("");
        request.setPushMsgId(pushMsgId);
        return ConnectionManager.sendOnMainChannel(request, handler);
    }

    public static int sendPushMessage(String pushMsgId, Handler handler) {
        // Only the message id is set.
        PushMessageContent pushMessage = new PushMessageContent();
        pushMessage.setPushMsgId(pushMsgId);
        return ConnectionManager.sendOnMainChannel(pushMessage, handler);
    }

    public static RequestPacket sendProductInfo(String prodCode, Handler handler) {
        RequestPacket request = null;
        // The trade_otc_aisle preference picks the class: "ifs" gives ProductInfoRequest and any
        // other value ProdInfoRequest. It is read with getString(...).equals, so a null preference
        // throws. The request that was sent is returned.
        if (WinnerApplication2.getInstance().getPreferences().getString("trade_otc_aisle").equals("ifs")) {
            request = new ProductInfoRequest();
            if (prodCode != null) {
                ((ProductInfoRequest) request).setProdCode(prodCode);
            }
            TradeRequests.sendRequest(request, handler, false);
        } else {
            request = new ProdInfoRequest();
            if (prodCode != null) {
                ((ProdInfoRequest) request).setProdCode(prodCode);
            }
            TradeRequests.sendRequest(request, handler, false);
        }
        return request;
    }

    public static RequestPacket sendProdTypeQuery(String prodCode, Handler handler) {
        ProdTypeQueryRequest request = new ProdTypeQueryRequest();
        // prod_code is set only when non-null, and the request that was sent is returned.
        if (prodCode != null) {
            request.setProdCode(prodCode);
        }
        TradeRequests.sendRequest(request, handler, false);
        return request;
    }

    public static void sendAssetBalance(String moneyType, Handler handler) {
        // The money type is set as given and the request is sent without retry, so no request_num
        // is added.
        AssetBalanceRequest request = new AssetBalanceRequest();
        request.setMoneyType(moneyType);
        TradeRequests.sendRequest(request, handler, false);
    }

    public static void sendEntrustBalance(String prodCode, String prodtaNo, String entrustBalance, Handler handler, String secumAccount) {
        // "ifs" sends the detail EntrustBalanceRequest without the secum account; any other aisle
        // value sends SecumAccountRequest with it. As in every aisle check here, a null preference
        // throws.
        if (WinnerApplication2.getInstance().getPreferences().getString("trade_otc_aisle").equals("ifs")) {
            com.wellebex.trade.request.detail.EntrustBalanceRequest request = new com.wellebex.trade.request.detail.EntrustBalanceRequest();
            request.setProdtaNo(prodtaNo);
            request.setProdCode(prodCode);
            request.setEntrustBalance(entrustBalance);
            TradeRequests.sendRequest(request, handler, false);
        } else {
            SecumAccountRequest request = new SecumAccountRequest();
            request.setProdtaNo(prodtaNo);
            request.setProdCode(prodCode);
            request.setEntrustBalance(entrustBalance);
            request.setSecumAccount(secumAccount);
            TradeRequests.sendRequest(request, handler, false);
        }
    }

    public static void sendEntrustBalanceDate(String prodCode, String prodtaNo, String entrustBalance, String hopeDate, Handler handler) {
        // TA number, code, hope date and balance, with no aisle check.
        EntrustBalanceDateRequest request = new EntrustBalanceDateRequest();
        request.setProdtaNo(prodtaNo);
        request.setProdCode(prodCode);
        request.setHopeDate(hopeDate);
        request.setEntrustBalance(entrustBalance);
        TradeRequests.sendRequest(request, handler, false);
    }

    public static void sendBalanceRequest(String prodCode, String prodtaNo, String entrustBalance, String secumAccount, Handler handler) {
        // "ifs" sends EntrustBalanceProdRequest without the secum account; otherwise
        // BalanceRequest carries it. submitPurchase and sendPurchase forward here.
        if (WinnerApplication2.getInstance().getPreferences().getString("trade_otc_aisle").equals("ifs")) {
            EntrustBalanceProdRequest request = new EntrustBalanceProdRequest();
            request.setProdtaNo(prodtaNo);
            request.setProdCode(prodCode);
            request.setEntrustBalance(entrustBalance);
            TradeRequests.sendRequest(request, handler, false);
        } else {
            BalanceRequest request = new BalanceRequest();
            request.setProdtaNo(prodtaNo);
            request.setProdCode(prodCode);
            request.setEntrustBalance(entrustBalance);
            request.setSecumAccount(secumAccount);
            TradeRequests.sendRequest(request, handler, false);
        }
    }

    public static void sendEntrustBalanceRequest(String prodCode, String prodtaNo, String entrustBalance, String hopeData, Handler handler) {
        // The product EntrustBalanceRequest with a hope date, and no aisle check.
        com.wellebex.product.request.EntrustBalanceRequest request = new com.wellebex.product.request.EntrustBalanceRequest();
        request.setProdtaNo(prodtaNo);
        request.setProdCode(prodCode);
        request.setEntrustBalance(entrustBalance);
        request.setHopeDate(hopeData);
        TradeRequests.sendRequest(request, handler, false);
    }

    public static void sendProdEntrustBalance(String prodCode, String prodtaNo, String entrustBalance, Handler handler) {
        // The fund-product EntrustBalanceRequest. requestBankPurchase forwards here.
        com.wellebex.fund.product.request.EntrustBalanceRequest request = new com.wellebex.fund.product.request.EntrustBalanceRequest();
        request.setProdtaNo(prodtaNo);
        request.setProdCode(prodCode);
        request.setEntrustBalance(entrustBalance);
        TradeRequests.sendRequest(request, handler, false);
    }

    public static void sendEnableAmount(String prodCode, Handler handler) {
        // "ifs" sends the detail EnableAmountRequest, any other value FundEnableAmountRequest.
        // Both carry only the code.
        if (WinnerApplication2.getInstance().getPreferences().getString("trade_otc_aisle").equals("ifs")) {
            com.wellebex.trade.request.detail.EnableAmountRequest request = new com.wellebex.trade.request.detail.EnableAmountRequest();
            request.setProdCode(prodCode);
            TradeRequests.sendRequest(request, handler, false);
        } else {
            FundEnableAmountRequest request = new FundEnableAmountRequest();
            request.setProdCode(prodCode);
            TradeRequests.sendRequest(request, handler, false);
        }
    }

    public static void sendSubscribe(String prodCode, String prodtaNo, String amount, Handler handler) {
        // "ifs" sends SubscribeRequest, any other value AmountRequest, each with TA number, code
        // and amount. submitRedeem and sendRedeem forward here.
        if (WinnerApplication2.getInstance().getPreferences().getString("trade_otc_aisle").equals("ifs")) {
            SubscribeRequest request = new SubscribeRequest();
            request.setProdtaNo(prodtaNo);
            request.setProdCode(prodCode);
            request.setAmount(amount);
            TradeRequests.sendRequest(request, handler, false);
        } else {
            AmountRequest request = new AmountRequest();
            request.setProdtaNo(prodtaNo);
            request.setProdCode(prodCode);
            request.setAmount(amount);
            TradeRequests.sendRequest(request, handler, false);
        }
    }

    public static void sendEntrustAmountRequest(String prodCode, String prodtaNo, String entrustAmount, String hopeDate, Handler handler) {
        // ReserveRedeemRequest with amount and hope date, and no aisle check.
        ReserveRedeemRequest request = new ReserveRedeemRequest();
        request.setProdtaNo(prodtaNo);
        request.setProdCode(prodCode);
        request.setEntrustAmount(entrustAmount);
        request.setHopeDate(hopeDate);
        TradeRequests.sendRequest(request, handler, false);
    }

    public static void sendAllotRequest(String prodCode, String prodtaNo, String allotNo, String entrustDate, Handler handler) {
        // "ifs" sends the detail AllotRequest without the entrust date. Any other value sends a
        // raw TradeRequest 103/10414 that also carries entrust_date.
        if (WinnerApplication2.getInstance().getPreferences().getString("trade_otc_aisle").equals("ifs")) {
            com.wellebex.trade.request.detail.AllotRequest request = new com.wellebex.trade.request.detail.AllotRequest();
            request.setProdtaNo(prodtaNo);
            request.setProdCode(prodCode);
            request.setAllotNo(allotNo);
            TradeRequests.sendRequest(request, handler, false);
        } else {
            TradeRequest request = new TradeRequest(103, 10414);
            request.putString("prodta_no", prodtaNo);
            request.putString("prod_code", prodCode);
            request.putString("allot_no", allotNo);
            request.putString("entrust_date", entrustDate);
            TradeRequests.sendRequest(request, handler, false);
        }
    }

    public static RequestPacket sendProdDetailRequest(String prodCode, Handler handler) {
        // The transfer ProdDetailRequest. prod_code is set only when non-null, and the request is
        // returned.
        com.wellebex.a.c.a.a.k.transfer.ProdDetailRequest request = new com.wellebex.a.c.a.a.k.transfer.ProdDetailRequest();
        if (prodCode != null) {
            request.setProdCode(prodCode);
        }
        TradeRequests.sendRequest(request, handler, false);
        return request;
    }

    public static void sendProdtaSerialRequest(String prodtaNo, Handler handler) {
        // The transfer ProdtaSerialRequest for one TA number. sendOpenSubmit forwards here.
        com.wellebex.a.c.a.a.k.transfer.ProdtaSerialRequest request = new com.wellebex.a.c.a.a.k.transfer.ProdtaSerialRequest();
        request.setProdtaNo(prodtaNo);
        TradeRequests.sendRequest(request, handler, false);
    }

    public static void sendEntrustPrice(String entrustPrice, String prodCode, String prodtaNo, String prodProp, Handler handler) {
        // "ifs" sends EntrustPriceRequest, any other value EnableBuyAmountRequest, with the same
        // four fields.
        if (WinnerApplication2.getInstance().getPreferences().getString("trade_otc_aisle").equals("ifs")) {
            EntrustPriceRequest request = new EntrustPriceRequest();
            request.setProdCode(prodCode);
            request.setProdtaNo(prodtaNo);
            request.setProdProp(prodProp);
            request.setEntrustPrice(entrustPrice);
            TradeRequests.sendRequest(request, handler, false);
        } else {
            EnableBuyAmountRequest request = new EnableBuyAmountRequest();
            request.setProdCode(prodCode);
            request.setProdtaNo(prodtaNo);
            request.setProdProp(prodProp);
            request.setEntrustPrice(entrustPrice);
            TradeRequests.sendRequest(request, handler, false);
        }
    }

    public static void sendProdPropRequest(String prodCode, String prodtaNo, String prodProp, Handler handler) {
        // "ifs" sends ProdPropRequest, any other value the product EnableAmountRequest, both with
        // code, TA number and property.
        if (WinnerApplication2.getInstance().getPreferences().getString("trade_otc_aisle").equals("ifs")) {
            ProdPropRequest request = new ProdPropRequest();
            request.setProdCode(prodCode);
            request.setProdtaNo(prodtaNo);
            request.setProdProp(prodProp);
            TradeRequests.sendRequest(request, handler, false);
        } else {
            com.wellebex.product.request.EnableAmountRequest request = new com.wellebex.product.request.EnableAmountRequest();
            request.setProdCode(prodCode);
            request.setProdtaNo(prodtaNo);
            request.setProdProp(prodProp);
            TradeRequests.sendRequest(request, handler, false);
        }
    }

    public static void sendEntrustFull(String prodPropRemark, String relationTel, String prodCode, String prodtaNo, String prodProp, String relationName, String secumAccount, String oppoSeatno, String entrustAmount, String entrustPrice, Handler handler) {
        // Both aisle branches set the same eight fields, and add the remark and contact telephone
        // only when non-empty. submitOtcEntrust builds these same classes with an empty secum
        // account and an optional agreement number.
        if (WinnerApplication2.getInstance().getPreferences().getString("trade_otc_aisle").equals("ifs")) {
            com.wellebex.trade.request.detail.EntrustRequest request = new com.wellebex.trade.request.detail.EntrustRequest();
            request.setProdProp(prodProp);
            request.setSecumAccount(secumAccount);
            request.setRelationName(relationName);
            request.setOppoSeatno(oppoSeatno);
            request.setEntrustAmount(entrustAmount);
            request.setEntrustPrice(entrustPrice);
            request.setProdtaNo(prodtaNo);
            request.setProdCode(prodCode);

            if (!StringUtils.isEmpty(prodPropRemark))
                request.putString("prod_prop_remark", prodPropRemark);
            if (!StringUtils.isEmpty(relationTel))
                request.setRelationTel(relationTel);

            TradeRequests.sendRequest(request, handler, false);
        } else {
            com.wellebex.product.request.EntrustAmountRequest request = new com.wellebex.product.request.EntrustAmountRequest();
            request.setProdProp(prodProp);
            request.setSecumAccount(secumAccount);
            request.setRelationName(relationName);
            request.setOppoSeatno(oppoSeatno);
            request.setEntrustAmount(entrustAmount);
            request.setEntrustPrice(entrustPrice);
            request.setProdtaNo(prodtaNo);
            request.setProdCode(prodCode);

            if (!StringUtils.isEmpty(prodPropRemark))
                request.putString("prod_prop_remark", prodPropRemark);
            if (!StringUtils.isEmpty(relationTel))
                request.setRelationTel(relationTel);

            TradeRequests.sendRequest(request, handler, false);
        }

    }

    public static void sendEntrustBalanceTransfer(String prodCode, String prodtaNo, String entrustBalance, Handler handler) {
        // The transfer EntrustBalanceRequest with TA number, code and balance.
        com.wellebex.a.c.a.a.k.transfer.EntrustBalanceRequest request = new com.wellebex.a.c.a.a.k.transfer.EntrustBalanceRequest();
        request.setProdtaNo(prodtaNo);
        request.setProdCode(prodCode);
        request.setEntrustBalance(entrustBalance);
        TradeRequests.sendRequest(request, handler, false);
    }

    public static void sendAllotTransfer(String prodCode, String prodtaNo, String allotNo, Handler handler) {
        // The transfer AllotRequest. The trust-product sendWithdraw forwards here.
        com.wellebex.a.c.a.a.k.transfer.AllotRequest request = new com.wellebex.a.c.a.a.k.transfer.AllotRequest();
        request.setProdtaNo(prodtaNo);
        request.setProdCode(prodCode);
        request.setAllotNo(allotNo);
        TradeRequests.sendRequest(request, handler, false);
    }

    public static RequestPacket sendProdDetailByCode(String prodCode, Handler handler) {
        // The fund-product ProdDetailRequest. prod_code is set only when non-null, and the request
        // is returned; queryBankProduct forwards here.
        com.wellebex.fund.product.request.ProdDetailRequest request;
        request = new com.wellebex.fund.product.request.ProdDetailRequest();
        if (prodCode != null) {
            request.setProdCode(prodCode);
        }
        TradeRequests.sendRequest(request, handler, false);
        return request;
    }

    public static RequestPacket sendEContractRequest(String prodCode, Handler handler) {
        // EContractRequest with an optional code; the request is returned. queryServiceProduct
        // forwards here.
        EContractRequest request = new EContractRequest();
        if (prodCode != null) {
            request.setProdCode(prodCode);
        }
        TradeRequests.sendRequest(request, handler, false);
        return request;
    }

    public static void sendProdtaSerial(String prodtaNo, Handler handler) {
        // The fund-product ProdtaSerialRequest. requestBankOpen forwards here.
        com.wellebex.fund.product.request.ProdtaSerialRequest request = new com.wellebex.fund.product.request.ProdtaSerialRequest();
        request.setProdtaNo(prodtaNo);
        TradeRequests.sendRequest(request, handler, false);

    }

    public static void sendEntrustBalanceQuery(String prodCode, String prodtaNo, String entrustBalance, Handler handler) {
        // EntrustBalanceQuery with TA number, code and balance. requestBankSubscription forwards
        // here.
        EntrustBalanceQuery request = new EntrustBalanceQuery();
        request.setProdtaNo(prodtaNo);
        request.setProdCode(prodCode);
        request.setEntrustBalance(entrustBalance);
        TradeRequests.sendRequest(request, handler, false);
    }


    public static void sendBatchRequest(String prodCode, String prodtaNo, String beginDate, String endDate, String balance, Handler handler) {
        // The dates and the consume balance come from the caller. submitServiceEntrust forwards
        // here.
        BatchRequest request = new BatchRequest();
        request.setProdtaNo(prodtaNo);
        request.setProdCode(prodCode);
        request.setConsumeBalance(balance);
        request.setBeginDate(beginDate);
        request.setEndDate(endDate);
        request.setPayKind("sxzq".equals(WinnerApplication2.getInstance().getSessionManager()) ? "0" : "1");

        TradeRequests.sendRequest(request, handler, false);
    }

    public static void sendEnableAmountRequest(String prodCode, Handler handler) {
        // Retry true, so request_num 1000 is added. queryBankShare forwards here.
        com.wellebex.fund.product.request.EnableAmountRequest request = new com.wellebex.fund.product.request.EnableAmountRequest();
        request.setProdCode(prodCode);
        TradeRequests.sendRequest(request, handler, true);
    }

    public static void sendAllotAmount(String prodCode, String prodtaNo, String allotNo, String amount, Handler handler) {
        // The fund-product AllotRequest with an amount. requestBankRedeem forwards here.
        com.wellebex.fund.product.request.AllotRequest request = new com.wellebex.fund.product.request.AllotRequest();
        request.setProdtaNo(prodtaNo);
        request.setProdCode(prodCode);
        request.setAmount(amount);
        request.setAllotNo(allotNo);
        TradeRequests.sendRequest(request, handler, false);
    }

    public static void sendAllotProd(String prodCode, String prodtaNo, String allotNo, Handler handler) {
        // AllotProdRequest without an amount. requestBankWithdraw and sendAllotment forward here.
        AllotProdRequest request = new AllotProdRequest();
        request.setProdtaNo(prodtaNo);
        request.setProdCode(prodCode);
        request.setAllotNo(allotNo);
        TradeRequests.sendRequest(request, handler, false);
    }

    public static void sendAllotSerial(String prodCode, String allotNo, Handler handler) {
        // AllotSerialRequest with code and allotment number.
        AllotSerialRequest request = new AllotSerialRequest();
        request.setProdCode(prodCode);
        request.setAllotNo(allotNo);
        TradeRequests.sendRequest(request, handler, false);
    }

    public static void sendOriginalAppno(String prodCode, String allotNo, String prodtaNo, Handler handler) {
        // allotNo is written through setOriginalAppno. unsubscribeService passes its original
        // application number in this slot.
        OriginalAppnoRequest request = new OriginalAppnoRequest();
        request.setProdCode(prodCode);
        request.setOriginalAppno(allotNo);
        request.setProdtaNo(prodtaNo);
        TradeRequests.sendRequest(request, handler, false);
    }

    public static void sendAppClientRequest(String appClientId, String fundAccount, Handler handler) {
        // fund_account is put before applyCommonFields, which fills fund_account only when it is
        // empty, so the caller's account is kept. sysnode_id is fixed at "1". The request goes to
        // sendRequestWithTimeout directly, without sendRequest's logging.
        RequestPacket request = new RequestPacket(117, 710030);
        request.putString("app_client_id", appClientId);
        request.putString("sysnode_id", "1");
        request.putString("fund_account", fundAccount);
        applyCommonFields(request);
        ConnectionManager.sendRequestWithTimeout(request, handler, false);
    }

    public static void sendOptionInfo(String stockCode, String optionCode, Handler handler) {

        // request_num "1000" is set on the request itself here, since sendRequest adds it only
        // when retry is true.
        OptionInfoResponse request = new OptionInfoResponse();
        request.setStockCode(stockCode);
        request.setOptionCode(optionCode);
        request.setRequestNum("1000");
        sendRequest(request, handler, false);
    }

    public static void sendFundBalanceQuery(String exchangeType, Handler handler) {
        // The parameter named exchangeType is written as the money type. requestOptionBalance
        // passes its money type here.
        FundBalanceQuery request = new FundBalanceQuery();
        request.setMoneyType(exchangeType);
        sendRequest(request, handler, false);
    }

    public static void sendOptionEntrust(String stockCode, String stockPrice, String stockCount, String buyOrSale,
                                         String coveredFlag, String entrustOc, String exchangeType, String optionAccount, Handler handler) {
        // The fields are copied from the caller's strings without checks, and the request is sent
        // once. requestExerciseInfo forwards here.
        OptionEntrustRequest entrustRequest = new OptionEntrustRequest();
        entrustRequest.setExchangeType(exchangeType);
        entrustRequest.setOptionAccount(optionAccount);
        entrustRequest.setOptionCode(stockCode);
        entrustRequest.setEntrustPrice(stockPrice);
        entrustRequest.setEntrustProp(stockCount);
        entrustRequest.setEntrustBs(buyOrSale);
        entrustRequest.setCoveredFlag(coveredFlag);
        entrustRequest.setEntrustOc(entrustOc);
        sendRequest(entrustRequest, handler, false);
    }

    public static void sendOptionEntrustResponse(String exchangeType, String optionCode, String entrustAmount, String entrustOc,
                                                 String entrustProp, String entrustBs, String entrustPrice, String coveredFlag, String optionAccount, Handler handler) {
        // All nine fields come from the caller. optionEntrust reorders its own arguments into this
        // order.
        OptionEntrustResponse request = new OptionEntrustResponse();
        request.setExchangeType(exchangeType);
        request.setOptionCode(optionCode);
        request.setEntrustAmount(entrustAmount);
        request.setEntrustOc(entrustOc);
        request.setEntrustProp(entrustProp);
        request.setEntrustBs(entrustBs);
        request.setEntrustPrice(entrustPrice);
        request.setCoveredFlag(coveredFlag);
        request.setOptionAccount(optionAccount);
        sendRequest(request, handler, false);
    }

    public static int sendFileChunk(String code, Handler handler) {
        // Only the code is set.
        FileChunkResponse response = new FileChunkResponse();
        response.setCode(code);
        return ConnectionManager.sendOnMainChannel(response, handler);

    }

    public static int sendFileChunkRequest(String localfilepath, String filehashcode, long offset, long lenth, Handler handler) {
        // localfilepath goes to setCode and filehashcode to setFilePath; offset and length are set
        // as longs.
        FileChunkRequest request = new FileChunkRequest();
        request.setCode(localfilepath);
        request.setFilePath(filehashcode);
        request.setOffset(offset);
        request.setLength(lenth);
        return ConnectionManager.sendOnMainChannel(request, handler);
    }

    public static void sendOptionQuote(String exchangeType, String optionCode, Handler handler) {
        // Market and option code only, sent once.
        QuoteRequest request = new QuoteRequest();
        request.setExchangeType(exchangeType);
        request.setOptionCode(optionCode);
        sendRequest(request, handler, false);
    }

    public static void sendRealtimeQuote(Identifier id, Handler handler) {
        // A RealtimeQuoteData for one code, wrapped in a KeyValueMessage. requestQuote and
        // requestRealtimeQuote forward here.
        QuoteStatistics report = new RealtimeQuoteData();
        report.addInfo(id);
        ResponseMessage result = new KeyValueMessage();
        result.setPayload(report);
        ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static void sendRealtimeMarketData(Identifier id, Handler handler) {
        // A RealtimeMarketData report for one code. requestExtendedRealtime forwards here.
        RealtimeMarketData report = new RealtimeMarketData();
        report.addInfo(id);
        ResponseMessage result = new KeyValueMessage();
        result.setPayload(report);
        ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static void sendRealtimeQuoteList(List<Identifier> idList, Handler handler) {
        // addInfos puts every identifier of the list into one RealtimeQuoteData report.
        QuoteStatistics report = new RealtimeQuoteData();
        report.addInfos(idList);
        ResponseMessage result = new KeyValueMessage();
        result.setPayload(report);
        ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static void sendFundEntrust(String fundAccountComm, String fundAccountOpt, String stockCode, String entrustBs,
                                       String exchangeType, String optionAccount, String seatNo, Handler handler) {
        // All seven fields come from the caller. queryCoveredEnableAmount forwards here.
        FundEntrustRequest request = new FundEntrustRequest();
        request.setFundAccountComm(fundAccountComm);
        request.setFundAccountOpt(fundAccountOpt);
        request.setStockCode(stockCode);
        request.setEntrustBs(entrustBs);
        request.setExchangeType(exchangeType);
        request.setOptionAccount(optionAccount);
        request.setSeatNo(seatNo);
        sendRequest(request, handler, false);
    }

    public static void sendEntrustAmount(String fundAccountComm, String fundAccountOpt,
                                         String optionAccount, String stockCode, String exchangeType,
                                         String entrustBs, String entrustAmount, Handler handler) {
        // The caller's amount and accounts are set as given. submitCoveredTransfer forwards here.
        com.wellebex.trade.request.fund.EntrustAmountRequest request = new com.wellebex.trade.request.fund.EntrustAmountRequest();
        request.setFundAccountComm(fundAccountComm);
        request.setFundAccountOpt(fundAccountOpt);
        request.setOptionAccount(optionAccount);
        request.setStockCode(stockCode);
        request.setExchangeType(exchangeType);
        request.setEntrustBs(entrustBs);
        request.setEntrustAmount(entrustAmount);
        sendRequest(request, handler, false);
    }

    /*撤单操作*/
    public static void sendOptionCancel(String entrustNo, Handler handler, String exchangeType, String optionAccount, String secuType, String reportSeat) {
        com.wellebex.trade.request.fund.EntrustCancelRequest request = new com.wellebex.trade.request.fund.EntrustCancelRequest();
        request.setEntrustNo(entrustNo);   // 委托编号
        request.setExchangeType(exchangeType);
        // seat_no takes the secuType argument, and report_seat is added only when non-empty.
        request.putString("seat_no", secuType);
        if (!TextUtils.isEmpty(reportSeat))
            request.putString("report_seat", reportSeat);
        request.putString("option_account", optionAccount);
        sendRequest(request, handler, false);
    }

    public static int sendFieldQuery(ArrayList<Identifier> ids, byte[] args, Handler handler, ResponseListener callback) {
        // Without a callback the field query is sent alone. With one, key "101" gets
        // MarketCodes.joinCodes of the same identifiers, and the callback is handed to
        // ConnectionManager.replaceListener before the send.
        FieldQueryReport field = new FieldQueryReport();
        field.setItems(ids);
        field.setData(args);
        ResponseMessage message = new KeyValueMessage();
        message.setPayload(field);
        if (callback != null) {
            message.putString("101", MarketCodes.joinCodes(ids));
            ConnectionManager.replaceListener(callback);
        }
        return ConnectionManager.sendOnMainChannel(message, handler);
    }

    // 期权持仓查询
    public static void sendOptionHoldingQuery(Handler handler) {
        // An OptionHoldingResponse with no fields, sent once.
        OptionHoldingResponse request = new OptionHoldingResponse();
        sendRequest(request, handler, false);
    }

    public static void sendProductContract(String prodType, String prodCode, String prodtaNo, Handler handler) {
        // Product type, code and TA number.
        ProductContractRequest request = new ProductContractRequest();
        request.setProdType(prodType);
        request.setProdCode(prodCode);
        request.setProdtaNo(prodtaNo);
        sendRequest(request, handler, false);
    }

    public static void sendProductRisk(String prodCode, String prodtaNo, String subRiskFlag, Handler handler) {
        // The product code is sent twice, through setProdCode and as fund_code.
        ProductRiskRequest request = new ProductRiskRequest();
        request.setProdtaNo(prodtaNo);
        request.setProdCode(prodCode);
        request.putString("fund_code", prodCode);
        request.setSubRiskFlag(subRiskFlag);
        sendRequest(request, handler, false);
    }

    public static void sendQuoteRecord(Identifier id, Handler handler) {
        // A QuoteRecord filled from the identifier, sent unwrapped. Four multi-level wrappers
        // forward here.
        QuoteRecord report = new QuoteRecord();
        report.update(id);
        ConnectionManager.sendOnMainChannel(report, handler);
    }

    public static void sendStockMinuteHistory(Handler handler) {
        // Always asks for the fixed identifier "4352-1A0001", whatever screen calls it.
        // requestIssueInfo, requestServerTime and requestNewStockTime all send this same packet.
        StockMinuteHistoryReport report = new StockMinuteHistoryReport();
        report.update(new Identifier("4352-1A0001"));
        ConnectionManager.sendOnMainChannel(report, handler);
    }

    public static void sendLastPriceQuery(Handler handler) {
        LastPriceQuery request = new LastPriceQuery();

        int flag = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount() == null
                || WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getClientCategory().getType() == 1
                || WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getClientCategory().getType() != 3 ? 103 : 112;
        request.setFlags(flag);

        // With no account logged in, the flags become 104 and the packet goes on the main channel
        // without the common fields. With an account it goes through sendRequest.
        if (WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount() == null) {
            request.setFlags(104);
            ConnectionManager.sendOnMainChannel(request, handler);
        } else {
            sendRequest(request, handler, false);
        }
    }

    public static int sendHoldingQuote(Holding holding, Handler handler) {
        // Adds one segment for the holding's product, then seven field ids in this order, the last
        // being typeCode0 plus 10. holding must be non-null.
        HqColMessage request = new HqColMessage();
        request.addSegment(holding.getProduct());
        request.addFieldId(HqMsgTypes.typeCode7);
        request.addFieldId(HqMsgTypes.typeCode3);
        request.addFieldId(HqMsgTypes.typeCode4);
        request.addFieldId(HqMsgTypes.typeCode5);
        request.addFieldId(HqMsgTypes.typeCode6);
        request.addFieldId(HqMsgTypes.typeCode8);
        request.addFieldId(HqMsgTypes.typeCode0 + 10);
        ResponseMessage result = new KeyValueMessage();
        result.setPayload(request);
        return ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static int sendPagedRequest(String startIndex, String count, Handler handler) {
        PagedRequest packet = new PagedRequest();
        // startIndex and count are set only when non-empty, so an unset value keeps the packet's
        // default.
        if (!TextUtils.isEmpty(startIndex)) {
            packet.setStartIndex(startIndex);
        }
        if (!TextUtils.isEmpty(count)) {
            packet.setCount(count);
        }
        ResponseMessage message = new KeyValueMessage();
        message.setPayload(packet);
        return ConnectionManager.sendOnMainChannel(message, handler);
    }

    public static int sendStockQueryPage(String stockType, String startIndex, String count, Handler handler) {
        com.wellebex.market.protocol.stock.StockQueryRequest request = new com.wellebex.market.protocol.stock.StockQueryRequest();
        // Each of the three fields is set only when non-empty.
        if (!TextUtils.isEmpty(stockType)) {
            request.setType(stockType);
        }
        if (!TextUtils.isEmpty(startIndex)) {
            request.setStartIndex(startIndex);
        }
        if (!TextUtils.isEmpty(count)) {
            request.setCount(count);
        }
        ResponseMessage message = new KeyValueMessage();
        message.setPayload(request);
        return ConnectionManager.sendOnMainChannel(message, handler);
    }

    public static int sendStockType(Identifier id, Handler handler) {
        StockTypeRequest request = new StockTypeRequest();
        // The code and the main type are copied from the identifier.
        request.setStockCode(id.getCode());
        request.setStockType(id.getMainType());
        ResponseMessage message = new KeyValueMessage();
        message.setPayload(request);
        return ConnectionManager.sendOnMainChannel(message, handler);
    }

    public static int sendStockList(Identifier id, Handler handler) {
        StockListRequest packet = new StockListRequest();
        // The header is a new Identifier built from the code and main type rather than id itself.
        packet.setHeader(new Identifier(id.getCode(), id.getMainType()));
        ResponseMessage message = new KeyValueMessage();
        message.setPayload(packet);
        return ConnectionManager.sendOnMainChannel(message, handler);
    }

    public static void sendEntrustCancel(com.wellebex.trade.request5.EntrustCancelRequest request, Handler handler) {
        // This typed wrapper and the ones after it send the caller's request once: the common
        // fields are added and no request_num default is applied.
        sendRequest(request, handler, false);
    }

    public static void sendEntrustCancel2(com.wellebex.trade.request2.EntrustCancelRequest request, Handler handler) {
        sendRequest(request, handler, false);
    }

    public static void sendEntrustOrder(com.wellebex.trade.request5.EntrustOrderRequest request, Handler handler) {
        sendRequest(request, handler, false);
    }

    public static void sendEligibilityQuery(EligibilityQueryRequest request, Handler handler) {
        // The caller's eligibility request, sent once.
        sendRequest(request, handler, false);
    }

    public static void sendEntrustOrder2(com.wellebex.trade.request2.EntrustOrderRequest request, Handler handler) {
        sendRequest(request, handler, false);
    }

    public static void sendBankTransfer2(com.wellebex.trade.password.BankTransferRequest request, Handler handler) {
        sendRequest(request, handler, false);
    }

    public static void sendBankTransfer3(BankSecuritiesTransferRequest request, Handler handler) {
        sendRequest(request, handler, false);
    }

    public static void sendBankPassword(BankPasswordRequest request, Handler handler) {
        sendRequest(request, handler, false);
    }

    public static void sendFundInfo(FundInfoRequest request, Handler handler) {
        sendRequest(request, handler, false);
    }

    public static void sendFundCharge(FundChargeRequest request, Handler handler) {
        sendRequest(request, handler, false);
    }

    public static void sendFundAction(FundActionRequest request, Handler handler) {
        sendRequest(request, handler, false);
    }

    public static int sendFuturesEntrust(FuturesEntrustRequest request, Handler handler) {
        // Returns the id of the futures order.
        return sendRequest(request, handler, false);
    }

    public static int sendFuturesCancel(com.wellebex.trade.password.EntrustCancelRequest request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendDebit(DebitRequest request, Handler handler) {
        // Returns the id.
        return sendRequest(request, handler, false);
    }

    public static int sendEnableAmountRequest(com.wellebex.trade.request2.EnableAmountRequest request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendFundBalance(FundBalanceResponse request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendBalanceChange(BalanceChangeRequest request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendAssureRatio(AssureRatioRequest request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static void sendEntrustBalance(CreditEntrustRequest request, Handler handler) {
        sendRequest(request, handler, false);
    }

    public static void sendEntrustOrder3(CreditOrderRequest request, Handler handler) {
        sendRequest(request, handler, false);
    }


    /*
     * Sending a request the screen has built. The screens use many names for the same two paths:
     * an order or operation is sent as it is (sendRequest without retry), a query gets the default
     * page size (sendRequest with retry); a third String argument names the session the request
     * belongs to (see sendRequestWithSession).
     */

    public static int send(RequestPacket request, Handler handler) {
        // Order path: no retry.
        return sendRequest(request, handler, false);
    }

    public static int send(RequestPacket request, Handler handler, boolean retry) {
        // The caller's retry flag decides request_num and the retry passed to ConnectionManager.
        return sendRequest(request, handler, retry);
    }

    public static int sendPacket(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendTradeRequest(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int submit(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int submitRequest(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int postRequest(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendRequestForSeq(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendRequestAsync(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendQueuedRequest(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendEntrustRequest(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendOrderRequest(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendCancelRequest(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendSellEntrust(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendWithdraw(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendCashRepayment(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendAgreementRequest(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendLoginInfoRequest(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendCallbackRequest(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendRequestWithCallback(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendRequestWithHandler(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendHandlerRequest(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendFundRequest(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendSilentRequest(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int openFundAccount(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int modifyClientRights(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int requestVerifyCode(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendQuery(RequestPacket request, Handler handler) {
        // The query path: retry true, so request_num 1000 is added when missing.
        return sendRequest(request, handler, true);
    }

    public static int sendQuery(RequestPacket request, Handler handler, boolean retry) {
        // The caller chooses retry.
        return sendRequest(request, handler, retry);
    }

    public static int sendQuery(RequestPacket request, Handler handler, boolean retry, String sessionId) {
        // The caller's retry is passed to the session route.
        return sendRequestWithSession(request, handler, retry, sessionId);
    }

    public static int sendTradeQuery(RequestPacket request, Handler handler, boolean retry) {
        return sendRequest(request, handler, retry);
    }

    public static int sendDateQuery(RequestPacket request, Handler handler) {
        // Retry true.
        return sendRequest(request, handler, true);
    }

    public static int sendAssetBalanceQuery(RequestPacket request, Handler handler) {
        // read as one plain record (AssetBalanceRequest: the warrant screen's enable balance), no request_num
        return sendRequest(request, handler, false);
    }

    public static int sendAssetQuery(RequestPacket request, Handler handler) {
        // one plain record (AssetBalanceRequest), not a list: no request_num
        return sendRequest(request, handler, false);
    }

    public static int sendBondFinancingQuery(RequestPacket request, Handler handler) {
        // Retry true for the bond financing list.
        return sendRequest(request, handler, true);
    }

    public static int sendDebitSummaryQuery(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, true);
    }

    public static int sendEligibilityCheck(RequestPacket request, Handler handler) {
        // Retry true, unlike sendEligibilityQuery, which sends once.
        return sendRequest(request, handler, true);
    }

    public static int sendSrpDetailQuery(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, true);
    }

    public static int sendSrpInfoQuery(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, true);
    }

    public static int queryAccountOpened(RequestPacket request, Handler handler) {
        // Retry true.
        return sendRequest(request, handler, true);
    }

    public static int sendWithType(RequestPacket request, Handler handler, String sessionId) {
        // Session form with retry forced true.
        return sendRequestWithSession(request, handler, true, sessionId);
    }

    public static int sendRequestWithCode(RequestPacket request, Handler handler, String sessionId) {
        return sendRequestWithSession(request, handler, true, sessionId);
    }

    public static int sendTypedQuery(RequestPacket request, Handler handler, String sessionId) {
        return sendRequestWithSession(request, handler, true, sessionId);
    }

    /**
     * Adds the account, session and device fields to a request the caller sends itself.
     */
    public static void fillCommonParams(RequestPacket request) {
        applyCommonFields(request);
    }

    public static int sendRequest(RequestPacket request, Handler handler) {
        // Two-argument form: no retry.
        return sendRequest(request, handler, false);
    }

    public static int sendRequest(RequestPacket request, Handler handler, boolean retry, String sessionId) {
        // The session id selects sendRequestWithSession with the caller's retry.
        return sendRequestWithSession(request, handler, retry, sessionId);
    }

    public static int sendQueryRequest(RequestPacket request, Handler handler) {
        // Query path, retry true.
        return sendRequest(request, handler, true);
    }

    public static int sendQueryRequest(RequestPacket request, Handler handler, boolean retry, String sessionId) {
        return sendRequestWithSession(request, handler, retry, sessionId);
    }

    public static int sendPreCheck(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendEntrust(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendLastPriceQuery(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendMoneyQuery(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, true);
    }

    public static int sendFundQuery(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendClientProfile(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendStockInfoQuery(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendFundTransfer(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendBankPasswordRequest(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendBankTransferRequest(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    public static int sendBankSecuritiesTransferRequest(RequestPacket request, Handler handler) {
        return sendRequest(request, handler, false);
    }

    /*
     * Quote-server requests under the names the quote screens use. Each one goes to the sender
     * above that builds the same packet: list sorts to sendResponsePacket (5009), a sort inside
     * one block or region to sendResponsePacketWithId (5009), the region list to sendMarketStatus
     * (5011), region rows to sendMarketSummary (5018), a block's own sort to 5012.
     */

    public static int requestAhList(Handler handler, short sort, short code) {
        // sort goes to the report's code slot and code to its type slot, through sendAhComparison.
        return sendAhComparison(handler, sort, code);
    }

    public static int requestAhRatio(Handler handler) {
        // A MoneyTypeRequest with the money type fixed at "hk".
        return sendMoneyTypeQuery(handler);
    }

    /** Ten-level (multi-level) prices come back as a QuoteRecord (554). */
    public static void requestMultiLevel(Identifier id, Handler handler) {
        sendQuoteRecord(id, handler);
    }

    public static void requestHkMultiLevel(Identifier id, Handler handler) {
        // The same QuoteRecord request as requestMultiLevel.
        sendQuoteRecord(id, handler);
    }

    public static void requestMultiLevelQuote(Identifier id, Handler handler) {
        // The same QuoteRecord request.
        sendQuoteRecord(id, handler);
    }

    public static void sendHkMultiLevelQuery(Identifier id, Handler handler) {
        // The same QuoteRecord request.
        sendQuoteRecord(id, handler);
    }

    /** NEEQ offer (issue) details, reply 560. */
    public static int requestOfferInfo(Identifier id, Handler handler) {
        return sendStockType(id, handler);
    }

    /** NEEQ transfer quotes, reply 544. */
    public static int requestTransferInfo(Identifier id, Handler handler) {
        return sendStockList(id, handler);
    }

    /** Server time (2306); the screens ask whether the day is a trading day (306) from the reply. */
    public static void requestIssueInfo(Handler handler) {
        sendStockMinuteHistory(handler);
    }

    public static void requestServerTime(Handler handler) {
        // The same fixed-identifier StockMinuteHistoryReport as requestIssueInfo.
        sendStockMinuteHistory(handler);
    }

    public static void requestNewStockTime(Handler handler) {
        // The same fixed-identifier StockMinuteHistoryReport.
        sendStockMinuteHistory(handler);
    }

    /** Profit / vote columns of a stock, reply 534. */
    public static int requestProfitStatus(Holding holding, Handler handler) {
        return sendHoldingQuote(holding, handler);
    }

    public static void requestQuote(Identifier id, Handler handler) {
        // One RealtimeQuoteData for the code.
        sendRealtimeQuote(id, handler);
    }

    public static void requestRealtimeQuote(Identifier id, Handler handler) {
        sendRealtimeQuote(id, handler);
    }

    public static int sendQuoteRequest(Identifier id, Handler handler) {
        // The same choice between realtime and statistics as sendNewStockRequest; returns its id.
        return sendNewStockRequest(id, handler);
    }

    public static int sendRawBytes(Identifier id, byte[] body, Handler handler) {
        // Returns -1 for a null or empty input, as sendQuoteBytes does.
        return sendQuoteBytes(id, body, handler);
    }

    public static void sendProductQuery(Identifier id, Handler handler) {
        // Sends both the 1510 trade query and the StockQuote, as sendContractQuote does.
        sendContractQuote(id, handler);
    }

    public static void requestRealtimeIndicators(Identifier id, List<Byte> fields, Handler handler) {
        // The caller's bytes come before the key, as in sendQuoteFields.
        sendQuoteFields(id, fields, handler);
    }

    public static void requestStockData(Identifier id, Handler handler) {
        // One minute report chosen by the leading-index and index tests.
        sendTradeDetailRequest(id, handler);
    }

    public static void requestStockListData(List<Identifier> ids, Handler handler) {
        // One RealtimeQuoteData holding every code.
        sendRealtimeQuoteList(ids, handler);
    }

    /**
     * Subscribes the pushed quotes (36862) of the codes MarketCodes.joinCodes gives, the key
     * sendFieldQuery uses for its push list.
     */
    public static int requestStockQuotes(String codes, Handler handler) {
        ResponseMessage message = new KeyValueMessage();
        // A null codes string is sent as an empty value, and the message carries no payload.
        message.putString("101", codes == null ? "" : codes);
        return ConnectionManager.sendOnMainChannel(message, handler);
    }

    /* Field queries (0x40F) for a list of codes; the listener form also registers the push list. */

    public static int requestRealtimePush(ArrayList<Identifier> ids, byte[] fields, Handler handler, ResponseListener listener) {
        // With a null listener nothing is registered and key "101" is not put.
        return sendFieldQuery(ids, fields, handler, listener);
    }

    public static int requestFields(ArrayList<Identifier> ids, byte[] fields, Handler handler, ResponseListener listener) {
        // The same field query as requestRealtimePush.
        return sendFieldQuery(ids, fields, handler, listener);
    }

    public static int queryFields(ArrayList<Identifier> ids, byte[] fields, Handler handler, ResponseListener listener) {
        return sendFieldQuery(ids, fields, handler, listener);
    }

    public static int sendQueryBytes(ArrayList<Identifier> ids, byte[] fields, Handler handler, ResponseListener listener) {
        return sendFieldQuery(ids, fields, handler, listener);
    }

    public static int requestQuotes(ArrayList<Identifier> ids, byte[] fields, Handler handler, ResponseListener listener) {
        return sendFieldQuery(ids, fields, handler, listener);
    }

    /* Quote fields (1039) of several codes in one packet. */

    public static int sendQuoteQuery(ArrayList<Identifier> ids, byte[] fields, Handler handler) {
        // Returns -1 for a null or empty list or body.
        return sendCompositeQuoteChecked(ids, fields, handler);
    }

    public static int sendQuoteBatch(ArrayList<Identifier> ids, byte[] fields, Handler handler) {
        return sendCompositeQuoteChecked(ids, fields, handler);
    }

    public static int sendStockListQuery(ArrayList<Identifier> ids, byte[] fields, Handler handler) {
        return sendCompositeQuoteChecked(ids, fields, handler);
    }

    /* Sorted lists (5009) over a market or a list of codes. */

    public static int requestQuoteList(int market, short start, short count, int sortField, byte order, byte[] fields,
                                       ArrayList<Identifier> codes, Handler handler) {
        // Forwards unchanged; with codes null no item list is set.
        return sendResponsePacket(market, start, count, sortField, order, fields, codes, handler);
    }

    public static int requestSortList(int market, short start, short count, int sortField, byte order, byte[] fields,
                                      ArrayList<Identifier> codes, Handler handler) {
        // The same 5009 packet as requestQuoteList.
        return sendResponsePacket(market, start, count, sortField, order, fields, codes, handler);
    }

    public static int requestSortByCodes(int market, short start, short count, int sortField, byte order, byte[] fields,
                                         ArrayList<Identifier> codes, Handler handler) {
        return sendResponsePacket(market, start, count, sortField, order, fields, codes, handler);
    }

    public static int sendSortRequest(int market, short start, short count, int sortField, byte order, byte[] fields,
                                      ArrayList<Identifier> codes, Handler handler) {
        return sendResponsePacket(market, start, count, sortField, order, fields, codes, handler);
    }

    public static int sendPageRequest(int market, short start, short count, int sortField, byte order, byte[] fields,
                                      ArrayList<Identifier> codes, Handler handler) {
        return sendResponsePacket(market, start, count, sortField, order, fields, codes, handler);
    }

    public static int sendPagedQuery(int market, short start, short count, int sortField, byte order, byte[] fields,
                                     ArrayList<Identifier> codes, Handler handler) {
        return sendResponsePacket(market, start, count, sortField, order, fields, codes, handler);
    }

    public static int sendQuery(int market, short start, short count, int sortField, byte order, byte[] fields,
                                ArrayList<Identifier> codes, Handler handler) {
        return sendResponsePacket(market, start, count, sortField, order, fields, codes, handler);
    }

    public static int sendRawQuery(int market, short start, short count, int sortField, byte order, byte[] fields,
                                   ArrayList<Identifier> codes, Handler handler) {
        return sendResponsePacket(market, start, count, sortField, order, fields, codes, handler);
    }

    public static int sendRawPacketByType(short market, short start, short count, int sortField, byte order, byte[] fields,
                                          ArrayList<Identifier> codes, Handler handler) {
        // The short market widens to int for the id slot without changing its value.
        return sendResponsePacket(market, start, count, sortField, order, fields, codes, handler);
    }

    /* Sorted lists (5009) inside one block or region. */

    public static int requestSort(int market, short start, short count, int sortField, byte order, byte[] fields,
                                  Identifier block, Handler handler) {
        // The block is passed to locate without a null check.
        return sendResponsePacketWithId(market, start, count, sortField, order, fields, block, handler);
    }

    public static int sendSortRequest(int market, short start, short count, int sortField, byte order, byte[] fields,
                                      Identifier block, Handler handler) {
        return sendResponsePacketWithId(market, start, count, sortField, order, fields, block, handler);
    }

    public static int sendRegionStocks(int market, short start, short count, int sortField, byte order, byte[] fields,
                                       Identifier region, Handler handler) {
        return sendResponsePacketWithId(market, start, count, sortField, order, fields, region, handler);
    }

    /* The region list (5011). */

    public static int sendSortRequestDesc(int market, short start, short count, int sortField, byte order, byte[] fields,
                                          Identifier block, Handler handler) {
        // A null block is skipped here, unlike the 5009 block sort.
        return sendMarketStatus(market, start, count, sortField, order, fields, block, handler);
    }

    public static int sendRegionRequest(int market, short start, short count, int sortField, byte order, byte[] fields,
                                        Identifier region, Handler handler) {
        return sendMarketStatus(market, start, count, sortField, order, fields, region, handler);
    }

    /** Region rows (5018), sorted by the default field. */
    public static int requestSort(int market, short start, short count, byte order, byte[] fields,
                                  Identifier region, Handler handler) {
        // No sort-field argument: sendMarketSummary fixes that slot.
        return sendMarketSummary(market, start, count, order, fields, region, handler);
    }

    /**
     * A block's own sort (5012). The request id is the block's main type, as sendExtendedResponse
     * does; the other arguments map like sendResponsePacketWithId.
     */
    public static int sendBlockRequest(short start, short count, int sortField, byte order, byte[] fields,
                                       Identifier block, Handler handler) {
        ExtendedResponseMessage request = new ExtendedResponseMessage();
        // A null block gives id 0 and no locate call. Otherwise the main type is passed as an int,
        // without the short cast sendExtendedResponse applies.
        request.setId(block == null ? 0 : block.getMainType());
        request.setType(start);
        request.setLength(count);
        request.setChecksum(sortField);
        request.setFlagA(order);
        if (fields != null) {
            request.setData(fields);
        }
        if (block != null) {
            request.locate(block);
        }
        ResponseMessage result = new KeyValueMessage();
        result.setPayload(request);
        return ConnectionManager.sendOnMainChannel(result, handler);
    }

    public static int sendBlockQuery(short start, short count, int sortField, byte order, byte[] fields,
                                     Identifier block, Handler handler) {
        // The same 5012 packet as sendBlockRequest.
        return sendBlockRequest(start, count, sortField, order, fields, block, handler);
    }

    public static int requestSortedQuotes(byte[] fields, short start, short count, int limit, byte flag, long mask,
                                          List<Short> codes, Handler handler) {
        // fields, start, count, limit, flag and mask land in setBytes, setType, setLength,
        // setTimestamp, setFlag and setOrderId.
        return sendRawPacket(fields, start, count, limit, flag, mask, codes, handler);
    }

    public static int sendRawPacketWithDefaults(byte[] fields, int limit, List<Short> codes, Handler handler) {
        // Only fields, limit and codes vary; the rest are sendSnapshotPacket's fixed header
        // values.
        return sendSnapshotPacket(fields, limit, codes, handler);
    }

    /** Volume-eye snapshot (5010). */
    public static int sendVolumeEyeQuery(Identifier id, short type, short start, short subType, short count, Handler handler) {
        // type, start, subType and count go into the ordercount, tick_index, funcID and priceStep
        // positions of sendQuoteSnapshotReport.
        return sendQuoteSnapshotReport(id, type, start, subType, count, handler);
    }

    /** Foreign indexes (20296), start and page size. */
    public static int requestOuterPlate(Handler handler, short start, short count) {
        // The short start and count widen to int; start becomes the position string.
        return sendIndexQuery(handler, start, count);
    }

    /** Exchange rates (20298) from a start position. */
    public static int requestOuterExchange(Handler handler, short start) {
        // start becomes the position string, and the page size stays at 20.
        return sendCurrencyQuery(handler, start);
    }

    /** Stocks of a block (228). */
    public static int requestBlockStocks(Handler handler, String block) {
        return sendBlockStockResponse(handler, block);
    }

    public static int sendRegionPage(String region, int start, int count, Handler handler) {
        // The region name goes to setBlockName, and start is widened to long.
        return sendBlockStockQuery(region, start, count, handler);
    }

    /** NEEQ issue list (567) by type, start and page size. */
    public static int requestIssueList(String type, String start, String count, Handler handler) {
        return sendStockQueryPage(type, start, count, handler);
    }

    /** NEEQ transfer list (568) by start and page size. */
    public static int sendPagedQuery(String start, String count, Handler handler) {
        return sendPagedRequest(start, count, handler);
    }

    /* Code look-ups: 200 (StockInfoRequest) with a long type, 217 (StockInfoRequest2) with an int type. */

    public static int sendStockInfoRequest(Handler handler, long type, String code) {
        // The long type is passed on, and the count is left to StockInfoRequest.
        return sendStockInfoQuery(handler, type, code);
    }

    public static int sendKeywordQuery(Handler handler, long type, String code) {
        return sendStockInfoQuery(handler, type, code);
    }

    public static int queryStockCode(Handler handler, int type, String code) {
        // The count is fixed at 20 in sendStockInfoQuery2.
        return sendStockInfoQuery2(handler, type, code);
    }

    public static int queryStockCodes(Handler handler, int type, String codes) {
        // the code list goes to the site's 200 (its reply is read as StockInfoRequest, 104/200)
        return sendStockInfoQuery(handler, (long) type, codes);
    }

    public static int queryCode(Handler handler, int type, String code) {
        // The same 217 look-up.
        return sendStockInfoQuery2(handler, type, code);
    }

    public static int queryCodeInfo(Handler handler, int type, String code) {
        return sendStockInfoQuery2(handler, type, code);
    }

    public static int queryStock(Handler handler, int type, String code) {
        return sendStockInfoQuery2(handler, type, code);
    }

    public static int requestStockCode(Handler handler, int type, String code) {
        return sendStockInfoQuery2(handler, type, code);
    }

    public static int requestStockInfo(Handler handler, int type, String code) {
        return sendStockInfoQuery2(handler, type, code);
    }

    public static int sendCodeQuery(Handler handler, int type, String code) {
        return sendStockInfoQuery2(handler, type, code);
    }

    public static int sendSearchQuery(Handler handler, int type, String code) {
        return sendStockInfoQuery2(handler, type, code);
    }

    public static int sendTypedQueryByCode(Handler handler, int type, String code) {
        return sendStockInfoQuery2(handler, type, code);
    }

    public static int sendStockListQuery(Handler handler, int type, String code) {
        return sendStockInfoQuery2(handler, type, code);
    }

    public static int sendStockQuery(Handler handler, int type, String code) {
        return sendStockInfoQuery2(handler, type, code);
    }

    /*
     * Trade helpers under the names the trade screens call. Where a sender above builds the same
     * request (same function number, same fields in the same order) the helper hands over to it;
     * the others build the request here from the request classes, as the senders above do.
     */

    private static Handler eventHandler;

    /** The fund screens register the handler that receives unsolicited trade events. */
    public static void setEventHandler(Handler handler) {
        // A single static slot shared by every screen: a later call replaces the earlier handler,
        // and null clears it.
        eventHandler = handler;
    }

    public static Handler getEventHandler() {
        // Returns null until a handler has been set.
        return eventHandler;
    }

    /** Drops the replies still queued for a screen that is going away. */
    public static void cancelRequests(Handler handler) {
        // removeCallbacksAndMessages(null) removes every pending message and posted Runnable of
        // that handler, not only replies to requests sent here. A null handler is ignored.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /* Files and URLs: the content comes back as a FileContentRequest (303). */

    public static int download(String url, Handler handler) {
        // The URL is sent as the file name of a FileContentRequest.
        return sendFileContentRequest(url, handler);
    }

    public static int requestResource(String url, Handler handler) {
        return sendFileContentRequest(url, handler);
    }

    public static int sendUrlRequest(String url, Handler handler) {
        return sendFileContentRequest(url, handler);
    }

    /* Messages (push gate) and information columns. */

    public static int markMessageRead(String userId, String pushMsgId, Handler handler) {
        // The same "Aph" ack as sendPushAck.
        return sendPushAck(userId, pushMsgId, handler);
    }

    public static int queryMessageDetail(String pushMsgId, Handler handler) {
        // Only the message id is sent.
        return sendPushMessage(pushMsgId, handler);
    }

    public static int queryMessageContent(String pushMsgId, Handler handler) {
        return sendPushMessage(pushMsgId, handler);
    }

    public static int queryMessageList(String userId, int start, int limit, Handler handler) {
        // Unfiltered receipts, push gate "1".
        return sendPushReceiptQuery(userId, start, limit, handler);
    }

    public static int sendPagedQuery(String userId, int start, int limit, Handler handler) {
        return sendPushReceiptQuery(userId, start, limit, handler);
    }

    public static int queryFilteredMessageList(String userId, int start, int limit, Handler handler) {
        // Receipts with status "0" only.
        return sendPushReceiptQueryByStatus(userId, start, limit, handler);
    }

    /** Unbinding registers the device again with an empty token. */
    public static int unbindDevice(String userId, String deviceId, Handler handler) {
        PushRequest request = new PushRequest();
        request.setPushCtype("Aph");
        request.setPushUserId(userId);
        // A null deviceId becomes an empty terminal id.
        request.setDeviceToken("");
        request.setTerminalId(deviceId == null ? "" : deviceId);
        return ConnectionManager.sendOnMainChannel(request, handler);
    }

    public static int unbindMessageCenter(String mobile, String deviceId, Handler handler) {
        // mobile is passed as the push user id.
        return unbindDevice(mobile, deviceId, handler);
    }

    /** Articles of an information column (20526): column, start position, count. */
    public static int requestInfoList(String serviceNo, String start, int count, Handler handler) {
        return sendMessageRecord(serviceNo, start, count, handler);
    }

    public static int sendInfoRequest(String serviceNo, String start, Integer count, Handler handler) {
        // A null count asks for 20.
        return sendMessageRecord(serviceNo, start, count == null ? 20 : count.intValue(), handler);
    }

    public static int sendPagedQuery(String serviceNo, String start, int count, Handler handler) {
        return sendMessageRecord(serviceNo, start, count, handler);
    }

    /** The columns of an information site (20018). */
    public static int sendPreCheck(Handler handler, String site) {
        // The site code goes to setServiceSite.
        return sendServiceSiteQuery(handler, site);
    }

    /** The watch list kept on the server for an account or telephone (0xe3). */
    public static int sendDefendQuotes(String customerNo, Handler handler) {
        // The customer number is the only field.
        return sendCustomerCodeQuery(customerNo, handler);
    }

    /**
     * Quote and trade site names (232) for the About screen: the ids of the quote request and of
     * the trade request (-1 when no account is logged in).
     */
    public static int[] sendAboutQuery(Handler handler) {
        // The quote-site request always goes out on the main channel. The trade-site request goes
        // through sendRequest, so it carries the common fields, and both share one handler.
        int[] ids = {ConnectionManager.sendOnMainChannel(new SiteNameResponse(), handler), -1};
        if (WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount() != null) {
            ids[1] = sendRequest(new SiteNameResponse(), handler, false);
        }
        return ids;
    }

    /* Login notices: the system login packet with the op type the caller gives. */

    public static int requestInit(String station) {
        // Station only, no session, no wait.
        return sendLoginSimple(station);
    }

    public static int notifyExit(String station) {
        // The same login packet as requestInit.
        return sendLoginSimple(station);
    }

    public static int reportSession(String session, String opType, boolean wait) {
        // All three arguments are passed to sendLogin.
        return sendLogin(session, opType, wait);
    }

    public static int sendLoginNotice(String session, String opType, boolean wait) {
        // All three arguments are passed to sendLogin.
        return sendLogin(session, opType, wait);
    }

    public static int sendAccountRequest(String session, String opType, boolean wait) {
        // All three arguments are passed to sendLogin.
        return sendLogin(session, opType, wait);
    }

    public static int sendAccountRefresh(String session, String opType, boolean wait) {
        // All three arguments are passed to sendLogin.
        return sendLogin(session, opType, wait);
    }

    /** The user record of the app server (20056) for a client and branch. */
    public static int queryUserInfo(String clientId, String branchNo, Handler handler) {
        com.wellebex.sdk.net.app.packet.request.LoginRequest request = new com.wellebex.sdk.net.app.packet.request.LoginRequest();
        // A null client id or branch is sent as an empty string. The request goes on the main
        // channel without the common fields.
        request.setUserNo(clientId == null ? "" : clientId);
        request.setDepartNo(branchNo == null ? "" : branchNo);
        return ConnectionManager.sendOnMainChannel(request, handler);
    }

    public static int sendSessionQuery(String clientId, String branchNo, Handler handler) {
        // The same user record query.
        return queryUserInfo(clientId, branchNo, handler);
    }

    public static void modifyPassword(String newAgain, String oldPassword, String newPassword, int type, String passwordType, Handler handler) {
        // Any type outside 1 to 4 sends nothing.
        sendPasswordChange(newAgain, oldPassword, newPassword, type, passwordType, handler);
    }

    /** Copies the map into a 103/206 request, like sendMapRequest. */
    public static void sendUserInfo(Map<String, String> params, Handler handler) {
        // Map entries become fields in iteration order.
        sendMapRequest(params, handler);
    }

    /* Accounts, assets and holdings. */

    /** Shareholder accounts: 407 for types 1 and 6, the credit session for 3, seats for 2. */
    public static int sendTypedQuery(Handler handler, int type) {
        // Returns 0 for types that send nothing.
        return sendSessionRequest(handler, type);
    }

    /** Bank accounts for a transfer type (1 bank accounts, 2 bank info, 3 transfer, 4 flagged). */
    public static void sendTypedQuery(int bankType, Handler handler) {
        // Any other bank type sends nothing.
        sendBankQuery(bankType, handler);
    }

    public static void queryBankAccountsByType(int bankType, Handler handler) {
        // Any other bank type sends nothing.
        sendBankQuery(bankType, handler);
    }

    /** The client's fund accounts with their banks (9601): the multi-bank transfer screens' banks. */
    public static void queryBankAccounts(Handler handler) {
        // Sent once with no extra fields.
        sendRequest(new com.wellebex.a.c.a.a.k.bank.FundBankAccountRequest(), handler, false);
    }

    public static void queryBankBalances(ResponseHandler handler) {
        // Function 9602 without query_type, retry true.
        sendCallbackQueryA(handler);
    }

    public static void queryTodayMoneyDetail(ResponseHandler handler) {
        // Function 9604, retry true.
        sendCallbackQueryB(handler);
    }

    public static void sendBankBalanceQuery(String bankNo, String bankPassword, String fundPassword, String moneyType, int bizType,
                                            Handler handler, int passwordMode, String bankAccount, String fundAccount) {
        // The arguments pass through in order; bizType picks the request class as isSend does.
        sendBankTransfer(bankNo, bankPassword, fundPassword, moneyType, bizType, handler, passwordMode, bankAccount, fundAccount);
    }

    /** Moves money between two fund accounts of one client (8151). */
    public static int sendTransfer(String fromAccount, String toAccount, String amount, String moneyType, ResponseHandler handler) {
        // Returns the id of the 8151 request.
        return sendFundAccountSet(fromAccount, toAccount, amount, moneyType, handler);
    }

    /* Available funds (405) of the current account. */

    public static void queryAvailableFunds(Handler handler) {
        // 405 with money_type "0" and retry, under 112 for category type 3 and 103 otherwise.
        sendCashQuery(handler);
    }

    public static void queryBalance(Handler handler) {
        // The same 405 query as sendCashQuery.
        sendCashQuery(handler);
    }

    public static void queryFund(Handler handler) {
        // The same 405 query.
        sendCashQuery(handler);
    }

    public static void queryFinancingInfo(Handler handler) {
        // The same 405 query.
        sendCashQuery(handler);
    }

    public static void queryAssetBalance(Handler handler) {
        // The same 405 query.
        sendCashQuery(handler);
    }

    public static void sendBalanceQuery(Handler handler) {
        // The same 405 query.
        sendCashQuery(handler);
    }

    public static void sendMoneyDetailQuery(Handler handler) {
        // The same 405 query.
        sendCashQuery(handler);
    }

    public static void sendAssetQuery(Handler handler) {
        // The same 405 query.
        sendCashQuery(handler);
    }

    /* Available funds (405) in one money type. */

    public static void queryAvailableFunds(String moneyType, Handler handler) {
        // An AssetBalanceRequest for one money type, sent once.
        sendAssetBalance(moneyType, handler);
    }

    public static void queryFundAsset(String moneyType, Handler handler) {
        // The same AssetBalanceRequest.
        sendAssetBalance(moneyType, handler);
    }

    public static void queryFund(String moneyType, Handler handler) {
        // The same AssetBalanceRequest.
        sendAssetBalance(moneyType, handler);
    }

    public static void sendAvailableFunds(String moneyType, Handler handler) {
        // The same AssetBalanceRequest.
        sendAssetBalance(moneyType, handler);
    }

    public static void sendMoneyQueryByType(String moneyType, Handler handler) {
        // The same AssetBalanceRequest.
        sendAssetBalance(moneyType, handler);
    }

    /**
     * Funds (405) of the normal (103) or the credit (112) account; moneyType is sent when given.
     */
    public static int sendAssetQuery(Handler handler, String moneyType, boolean credit) {
        // The first argument comes from the credit flag rather than the account's category. A null
        // money type is sent as "".
        MultiRecordResponse request = new MultiRecordResponse(credit ? 112 : 103, 405);
        request.putString("money_type", moneyType == null ? "" : moneyType);
        return sendRequest(request, handler, true);
    }

    public static int sendAccountRefresh(Handler handler, String moneyType, boolean credit) {
        // The same 405 query with the credit flag.
        return sendAssetQuery(handler, moneyType, credit);
    }

    public static int queryMarginFunds(Handler handler) {
        // Credit account with an empty money type.
        return sendAssetQuery(handler, "", true);
    }

    /* Holdings (403). */

    public static int queryHoldings(Handler handler, String stockCode, boolean credit) {
        // credit is passed as sendHoldingQuery's isGray, so true selects 112.
        return sendHoldingQuery(handler, stockCode, credit);
    }

    public static int queryHolders(Handler handler, String stockCode, boolean credit) {
        // credit selects 112 through isGray.
        return sendHoldingQuery(handler, stockCode, credit);
    }

    public static int sendQueryWithType(Handler handler, String stockCode, boolean credit) {
        // credit selects 112 through isGray.
        return sendHoldingQuery(handler, stockCode, credit);
    }

    public static int sendLoginRequest(Handler handler, String stockCode, boolean credit) {
        // credit selects 112 through isGray.
        return sendHoldingQuery(handler, stockCode, credit);
    }

    public static int sendBondQuery(Handler handler) {
        // The same request as sendQuery408, with the id returned.
        MultiRecordResponse request = new MultiRecordResponse(103, 408);
        return sendRequest(request, handler, true);
    }

    /** Holdings of one account, sent in that account's session. */
    public static void queryHoldings(Handler handler, String stockCode, String sessionId) {
        // Always uses 103, and goes out with retry through sendWithSession. position_str is empty.
        MultiRecordResponse request = new MultiRecordResponse(103, 403);
        if (stockCode != null) {
            request.putString("stock_code", stockCode);
        }
        request.putString("position_str", "");
        sendWithSession(request, handler, sessionId);
    }

    /** The stock-holding login query (403) for an account, as sendLoginRequest sends it. */
    public static int queryAccounts(Handler handler, String acctType, AccountInfo account, boolean retry) {
        // The caller's retry is passed through.
        return sendLoginRequest(handler, acctType, account, retry);
    }

    public static int sendAccountQuery(Handler handler, AccountInfo account) {
        // Needs an account whose attribute map is non-null.
        return sendAccountVerify(handler, account);
    }

    /* Entrusts of today (401). */

    public static int sendEntrustListQuery(Handler handler, String positionStr, boolean credit) {
        // A null position string is sent as empty, and retry adds request_num 1000.
        MultiRecordResponse request = new MultiRecordResponse(credit ? 112 : 103, 401);
        request.putString("position_str", positionStr == null ? "" : positionStr);
        return sendRequest(request, handler, true);
    }

    public static int queryTodayEntrusts(Handler handler) {
        // Normal account, first page.
        return sendEntrustListQuery(handler, null, false);
    }

    /* Orders with the fields sendEntrust takes. */

    public static void sendSellOrder(boolean isEtf, Handler handler, String stockCode, String stockAccount, boolean fetchFlag,
                                     String exchangeType, String entrustProp, String entrustPrice) {
        // Nothing is sent when the code or the exchange type is empty, as in sendEntrust.
        sendEntrust(isEtf, handler, stockCode, stockAccount, fetchFlag, exchangeType, entrustProp, entrustPrice);
    }

    public static void sendEntrustWithSeat(boolean isEtf, Handler handler, String stockCode, String stockAccount, boolean fetchFlag,
                                           String exchangeType, String entrustProp, String entrustPrice) {
        // The same entrust rules.
        sendEntrust(isEtf, handler, stockCode, stockAccount, fetchFlag, exchangeType, entrustProp, entrustPrice);
    }

    public static void queryEnableAmount(boolean isEtf, Handler handler, String stockCode, String stockAccount, boolean fetchFlag,
                                         String exchangeType, String entrustProp, String entrustPrice) {
        // The same entrust rules.
        sendEntrust(isEtf, handler, stockCode, stockAccount, fetchFlag, exchangeType, entrustProp, entrustPrice);
    }

    /** Enable amount (301) of a code under one shareholder account and entrust property. */
    public static int queryEnableAmount(String stockCode, String exchangeType, String stockAccount, String entrustProp, Handler handler) {
        EligibilityQueryRequest request = new EligibilityQueryRequest();
        // stock_code and exchange_type are put even when null; the shareholder account only when
        // non-null.
        request.putString("stock_code", stockCode);
        request.putString("exchange_type", exchangeType);
        if (stockAccount != null) {
            request.setStockAccount(stockAccount);
        }
        request.setEntrustProp(entrustProp);
        return sendRequest(request, handler, false);
    }

    /** Warrant / code order check (300) by market, shareholder account, code and property. */
    /** Enable amount (300) of a code for an entrust prop (the warrant screen: code, exchange type, shareholder, "P"). */
    public static int sendStockCodeQuery(String stockCode, String exchangeType, String stockAccount, String entrustProp, Handler handler) {
        StockEntrustRequest request = new StockEntrustRequest();
        // Every field is set even when null.
        request.putString("exchange_type", exchangeType);
        request.setStockAccount(stockAccount);
        request.setStockCode(stockCode);
        request.setEntrustProp(entrustProp);
        return sendRequest(request, handler, false);
    }

    /** The holding (403) of one code: the LOF redemption screen's 可赎回份额 (its 403 reply). */
    public static int sendCodeQuery(Handler handler, String stockCode, boolean credit) {
        // credit selects 112 through isGray.
        return sendHoldingQuery(handler, stockCode, credit);
    }

    /** Code information (6304) of the code typed in a linkage view. */
    public static int sendCodeQueryWithId(String code, Handler handler) {
        // The code must be non-null, since toString is called on it.
        return sendStockInfoByCode(code, handler);
    }

    /** Money (405): the LOF screens' 可用资金 (their 405 reply). */
    public static int sendSessionQuery(Handler handler) {
        // Always 103 with no money type, unlike sendCashQuery.
        return sendRequest(new MultiRecordResponse(103, 405), handler, true);
    }

    /** New-stock price (107) of a code, in the credit account when asked. */
    public static int queryNewStockInfo(String stockCode, boolean credit, Handler handler) {
        LastPriceQuery request = new LastPriceQuery();
        // Without credit the request keeps its default flags.
        request.setStockCode(stockCode);
        if (credit) {
            request.setFlags(112);
        }
        return sendRequest(request, handler, false);
    }

    /** New-stock quota (28525) of the market a code belongs to. */
    public static int queryNewStockQuota(String stockCode, String exchangeType, Handler handler) {
        NewStockQuotaRequest request = new NewStockQuotaRequest();
        // Market and code only.
        request.setExchangeType(exchangeType);
        request.putString("stock_code", stockCode);
        return sendRequest(request, handler, false);
    }

    /* Client information. */

    /** Client profile: the trade login reply for type 1, the credit client record (112/415) for type 3. */
    public static int sendTypeOneQuery(Handler handler) {
        // Sent once.
        return sendRequest(new ClientProfileRequest(), handler, false);
    }

    public static int sendTypeThreeQuery(Handler handler) {
        // Function 415 under 112, sent once.
        return sendRequest(new MultiRecordResponse(112, 415), handler, false);
    }

    public static void sendBatchQuery(Handler handler, String unused) {
        // The second argument is used as the 7413 fund code, and a null leaves the field out.
        sendFundCodeQuery(unused, handler);
    }

    /* Credit (margin) queries. */

    public static int queryCreditAccounts(Handler handler) {
        // Retry true.
        return sendRequest(new com.wellebex.trade.request2.CreditAccountRequest(), handler, true);
    }

    public static int queryCreditContracts(Handler handler) {
        // Function 730 under 112, with retry.
        return sendRequest(new MultiRecordResponse(112, 730), handler, true);
    }

    public static int queryCreditMoney(Handler handler) {
        MultiRecordResponse request = new MultiRecordResponse(112, 705);
        // money_type "0".
        request.putString("money_type", "0");
        return sendRequest(request, handler, true);
    }

    /** Credit assets (705) in one of the credit sub-sessions ("01" debts, "05" summary ...). */
    public static int queryCreditInfo(Handler handler, String session) {
        MultiRecordResponse request = new MultiRecordResponse(112, 705);
        // money_type "0" and retry true, sent in the given session.
        request.putString("money_type", "0");
        return sendRequestWithSession(request, handler, true, session);
    }

    /**
     * The account's credit limits (28325), which the limit change screen asks for as it opens (its
     * handler takes every 28572 answer for the result of a change).
     */
    public static int queryCreditData(Handler handler, String positionStr) {
        MultiRecordResponse request = new MultiRecordResponse(112, 28325);
        // position_str is optional.
        if (positionStr != null) {
            request.putString("position_str", positionStr);
        }
        return sendRequest(request, handler, true);
    }

    /** Collateral transfer: the seat of the counterpart account for a market and shareholder account. */
    public static int sendCancelEntrust(Handler handler, String exchangeType, String stockAccount, String token) {
        AccountInfo account = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
        // Needs a logged-in account with attributes, since sendSeatLogin reads SessionNo from
        // them.
        return sendSeatLogin(handler, account, exchangeType, stockAccount);
    }

    public static int sendCancelReturnEntrust(Handler handler, String exchangeType, String token) {
        AccountInfo account = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
        // The shareholder account is sent empty.
        return sendSeatLogin(handler, account, exchangeType, "");
    }

    /* Futures (111). */

    public static int sendFuturesAccountQuery(Handler handler) {
        // Function 1508 with an empty money type.
        return sendQuery1508(handler);
    }

    public static int sendCapitalQuery(Handler handler) {
        // Function 1508.
        return sendQuery1508(handler);
    }

    public static int sendEntrustQuery(Handler handler) {
        // Function 1504.
        return sendQuery1504(handler);
    }

    /* ETF withdrawals of the SSCC screen. */

    public static void submitWithdraw(Handler handler, String exchangeType, String stockAccount, MultiRecordResponse record) {
        // The record supplies etfcode_type and stock_code.
        sendEtfRequest(handler, exchangeType, stockAccount, record);
    }

    public static void submitCompanyWithdraw(Handler handler, long amount, String exchangeType, String entrustNo, MultiRecordResponse record) {
        // The record supplies the component fields.
        sendComponentEntrust(handler, amount, exchangeType, entrustNo, record);
    }

    public static void submitStatusWithdraw(Handler handler, long amount, String exchangeType, String entrustNo, MultiRecordResponse record) {
        // The record supplies the ETF fields.
        sendEtfEntrust(handler, amount, exchangeType, entrustNo, record);
    }

    /* Options (9100 - 9131). */

    public static void requestOptionCodes(String stockCode, String optionCode, Handler handler) {
        // request_num "1000" is set on the request itself.
        sendOptionInfo(stockCode, optionCode, handler);
    }

    public static void requestOptionPrice(String exchangeType, String optionCode, Handler handler) {
        // Market and option code.
        sendOptionQuote(exchangeType, optionCode, handler);
    }

    public static void requestOptionBalance(String moneyType, Handler handler) {
        // The money type goes to setMoneyType.
        sendFundBalanceQuery(moneyType, handler);
    }

    public static void requestOptionHoldings(Handler handler) {
        // No fields.
        sendOptionHoldingQuery(handler);
    }

    public static void requestWithdraw(String entrustNo, Handler handler, String exchangeType, String optionAccount, String seatType, String reportSeat) {
        // seatType becomes seat_no; reportSeat is put only when non-empty.
        sendOptionCancel(entrustNo, handler, exchangeType, optionAccount, seatType, reportSeat);
    }

    /**
     * An option order (9111): market, option account (seat), contract, amount, price, buy/sell,
     * open/close, covered flag and entrust property.
     */
    public static void optionEntrust(String exchangeType, String optionAccount, String optionCode, String amount, String price,
                                     String entrustBs, String entrustOc, String coveredFlag, String entrustProp, Handler handler) {
        // Reorders the arguments into sendOptionEntrustResponse's order.
        sendOptionEntrustResponse(exchangeType, optionCode, amount, entrustOc, entrustProp, entrustBs, price, coveredFlag, optionAccount, handler);
    }

    /** The enable amount of an exercise (9110), arguments in the order sendOptionEntrust takes. */
    public static void requestExerciseInfo(String optionCode, String price, String entrustProp, String entrustBs, String coveredFlag,
                                           String entrustOc, String exchangeType, String optionAccount, Handler handler) {
        sendOptionEntrust(optionCode, price, entrustProp, entrustBs, coveredFlag, entrustOc, exchangeType, optionAccount, handler);
    }

    public static void queryCoveredEnableAmount(String fundAccountComm, String fundAccountOpt, String stockCode, String entrustBs,
                                                String exchangeType, String optionAccount, String seatNo, Handler handler) {
        // The arguments pass through in the same order.
        sendFundEntrust(fundAccountComm, fundAccountOpt, stockCode, entrustBs, exchangeType, optionAccount, seatNo, handler);
    }

    public static void submitCoveredTransfer(String fundAccountComm, String fundAccountOpt, String optionAccount, String stockCode,
                                             String exchangeType, String entrustBs, String amount, Handler handler) {
        // The arguments pass through in the same order.
        sendEntrustAmount(fundAccountComm, fundAccountOpt, optionAccount, stockCode, exchangeType, entrustBs, amount, handler);
    }

    /* Open-end funds (74xx) and cash products. */

    public static void purchaseFund(String fundCode, String fundCompany, String balance, String chargeType, String riskFlag,
                                    String dividendFlag, String fundRiskLevel, String externCheckNo, Handler handler) {
        // Uses sendFundTransfer's rules for the risk level and check number.
        sendFundTransfer(fundCode, fundCompany, balance, chargeType, riskFlag, dividendFlag, fundRiskLevel, externCheckNo, handler);
    }

    public static void sendFundSubscribe(String fundCode, String fundCompany, String balance, String chargeType, String riskFlag,
                                         String dividendFlag, String fundRiskLevel, String externCheckNo, Handler handler) {
        // Uses sendDividendSetting's rules for the dividend flag, risk level and check number.
        sendDividendSetting(fundCode, fundCompany, balance, chargeType, riskFlag, dividendFlag, fundRiskLevel, externCheckNo, handler);
    }

    public static void redeemFund(Map<String, String> options, Handler handler) {
        // options supplies fund_code, fund_company, amount, charge_type and exceedflag.
        sendFundOrder(options, handler);
    }

    public static void purchaseCashProduct(String fundCode, String fundCompany, String balance, Handler handler) {
        // Empty shareholder and transfer accounts.
        sendOfcashTransfer(fundCode, fundCompany, balance, handler);
    }

    public static void sendCashSubscribe(String fundCode, String fundCompany, String balance, Handler handler) {
        // The same cash-product request.
        sendOfcashTransfer(fundCode, fundCompany, balance, handler);
    }

    /**
     * The shares held (7411) of the fund given up in a conversion: its caller's handler reads the
     * enable_shares and fund_company of the 7411 reply.
     */
    public static void sendFundNameQuery(String fundCode, Handler handler) {
        // A null code leaves fund_code out.
        sendFundFinancingQuery(fundCode, handler);
    }

    public static void queryFundInfo(String fundCode, Handler handler) {
        // Function 7413, sent once.
        queryFundHoldings(handler, fundCode);
    }

    public static void sendQueryWithParam(Handler handler, String fundCode) {
        // Function 7413, sent once.
        queryFundHoldings(handler, fundCode);
    }

    public static void sendStockQuery(String fundCode, Handler handler) {
        // Function 7413, sent once.
        queryFundHoldings(handler, fundCode);
    }

    public static void sendNavQuery(Handler handler) {
        // A null code: no fund_code, so every fund.
        queryFundHoldings(handler, null);
    }

    public static void queryFundHoldings(Handler handler, String fundCode) {
        MultiRecordResponse request = new MultiRecordResponse(103, 7413);
        // fund_code only when non-null, sent without retry.
        if (fundCode != null) {
            request.putString("fund_code", fundCode);
        }
        sendRequest(request, handler, false);
    }

    /** Fund shares (7411) held, of one code or of all. */
    public static void queryFundShares(String fundCode, Handler handler) {
        // A null code leaves fund_code out.
        sendFundFinancingQuery(fundCode, handler);
    }

    public static void sendFundFinancingQuery(String fundCode, Handler handler) {
        // Unlike sendFundRecordQuery, a null code leaves fund_code out; retry true.
        MultiRecordResponse request = new MultiRecordResponse(103, 7411);
        if (fundCode != null) {
            request.putString("fund_code", fundCode);
        }
        sendRequest(request, handler, true);
    }

    /** 7414: the TA accounts the fund account holds, one row per fund company (the callers read a 7414 reply). */
    public static void queryFundAccounts(Handler handler) {
        sendRequest(new com.wellebex.a.c.a.a.k.trade.StockAccountRequest(), handler, false);
    }

    public static void queryOpenableCompanies(Handler handler) {
        // The retry true FundCompanyRequest.
        sendFundCompanyQueryAsync(handler);
    }

    public static void queryFundCompanyInfo(Handler handler) {
        // FundCompanyRequest, sent once.
        sendFundCompanyQuery(handler);
    }

    public static void queryOpenedProducts(Handler handler) {
        // FundCompanyRequest, sent once.
        sendFundCompanyQuery(handler);
    }

    /** Client information for opening a fund account (7421). */
    public static int queryClientInfo(Handler handler) {
        return sendRequest(new com.wellebex.a.c.a.a.k.trade.ClientInfoRequest(), handler, false);
    }

    /** Fund accounts of the client (7414). */
    public static void requestAccountList(Handler handler) {
        sendFundStatusQuery2(handler);
    }

    /** The funds offered for signing their electronic contracts (653, the sign screen's list). */
    public static void sendFundPositionQuery(Handler handler) {
        sendSystemQuery(handler);
    }

    /** Withdrawable fund orders: 7410 during trading hours, 7630 after hours. */
    public static void sendWithdrawQuery(Handler handler) {
        sendFundEntrustQuery1(handler);
    }

    public static void queryFundWithdrawList(Handler handler) {
        // Function 7630 with the same fields as 7410.
        sendFundEntrustQuery2(handler);
    }

    /** Withdraws a fund order (7404): company, entrust number, code, amount. */
    public static void sendWithdraw(String fundCompany, String entrustNo, String fundCode, String amount, Handler handler) {
        sendFundAmountRequest(fundCompany, entrustNo, fundCode, amount, handler);
    }

    /* Cash-product contracts (7437 sign, 7438 charge, 7439 status). */

    public static void sendFundContractSign(String fundCode, String fundCompany, Handler handler) {
        // 7437 with sign_risk_notice "1".
        sendFundRiskNotice(fundCode, fundCompany, handler);
    }

    public static void sendCashProductSign(String fundCode, String fundCompany, String ofcashStatus, Handler handler) {
        // 7437 with the caller's ofcash_status.
        sendFundOfcashStatus(fundCode, fundCompany, ofcashStatus, handler);
    }

    public static void sendEtcContractRequest(String fundCode, String fundCompany, String ofcashStatus, Handler handler) {
        // The same 7437 request.
        sendFundOfcashStatus(fundCode, fundCompany, ofcashStatus, handler);
    }

    public static void sendContractCancel(String fundCode, String fundCompany, String ofcashStatus, Handler handler) {
        // The same 7437 request.
        sendFundOfcashStatus(fundCode, fundCompany, ofcashStatus, handler);
    }

    public static void queryContractSign(String fundCode, String fundCompany, Handler handler) {
        // 7439 for one fund.
        sendFundCancelSign(fundCode, fundCompany, handler);
    }

    public static void sendFundQuery(boolean retry, Handler handler) {
        // The caller's retry flag.
        sendOfcashQuery(retry, handler);
    }

    public static void sendFundSubscribeOrder(String fundCode, String fundCompany, String chargeType, String riskNotice,
                                              String endDate, Handler handler) {
        // 7437 with the charge type, notice and end date.
        sendFundSignRequest(fundCode, fundCompany, chargeType, riskNotice, endDate, handler);
    }

    public static void sendEntrustOrder(String fundCode, String fundCompany, String chargeType, String riskNotice, Handler handler) {
        // 7438 with the charge type and notice.
        sendFundChargeRequest(fundCode, fundCompany, chargeType, riskNotice, handler);
    }

    /* Risk questionnaire (28308 questions, 28307 answers). */

    public static void queryRiskQuestions(String clientType, Handler handler) {
        // Organ flag "0".
        sendQuestionnaire(clientType, handler);
    }

    public static void sendRiskQuestionSubmit(String answers, Handler handler) {
        // Organ flag "0".
        sendFundAccountInfo(answers, handler);
    }

    /* Repurchase (bjhg). */

    /** Quote repurchase codes (7700: the reply XinKaiHuiGouActivity and ContractHelper read as StockQueryRequest). */
    public static int queryBjhgCodes(Handler handler) {
        return sendRequest(new MultiRecordResponse(103, 7700), handler, true);
    }

    /** Orders that may be bought back early (28518), by money type. */
    public static int requestRepoQuery(String moneyType, Handler handler) {
        // money_type is put even when null, and the query goes out with retry.
        MultiRecordResponse request = new MultiRecordResponse(103, 28518);
        request.putString("money_type", moneyType);
        return sendRequest(request, handler, true);
    }

    /** Reservations not to renew (7727). */
    public static int queryRenewalReservations(Handler handler) {
        // Retry true.
        return sendRequest(new com.wellebex.a.c.a.a.k.client.FundAccountRequest(), handler, true);
    }

    /* OTC products (the trade_otc_aisle senders above pick the ifs or the 104xx request). */

    public static void queryProductInfo(String prodCode, Handler handler) {
        // The aisle preference picks the class.
        sendProductInfo(prodCode, handler);
    }

    public static void sendProductQuery(String prodCode, Handler handler) {
        // The aisle preference picks the class.
        sendProductInfo(prodCode, handler);
    }

    public static void sendCodeQuery(String prodCode, Handler handler) {
        // The aisle preference picks the class.
        sendProductInfo(prodCode, handler);
    }

    public static void queryProductType(String prodCode, Handler handler) {
        // prod_code only when non-null.
        sendProdTypeQuery(prodCode, handler);
    }

    public static void sendProdCodeQuery(String prodCode, Handler handler) {
        // The same ProdTypeQueryRequest.
        sendProdTypeQuery(prodCode, handler);
    }

    public static void queryEnableAmount(String prodCode, Handler handler) {
        // The aisle preference picks the class.
        sendEnableAmount(prodCode, handler);
    }

    public static void queryEnableBuyAmount(String price, String prodCode, String prodtaNo, String prodProp, Handler handler) {
        // The price comes first, as sendEntrustPrice takes it.
        sendEntrustPrice(price, prodCode, prodtaNo, prodProp, handler);
    }

    public static void queryEnableSaleAmount(String prodCode, String prodtaNo, String prodProp, Handler handler) {
        // The aisle preference picks the class.
        sendProdPropRequest(prodCode, prodtaNo, prodProp, handler);
    }

    public static void queryOtcEnableAmount(String prodCode, String prodtaNo, String prodProp, Handler handler) {
        // The same enable-amount query.
        sendProdPropRequest(prodCode, prodtaNo, prodProp, handler);
    }

    /**
     * An OTC order: counterpart seat, agreement number, price, amount, product code, TA number,
     * property, contact name, contact telephone and remark. The agreement number is the
     * inv_promise_no field of both request classes.
     */
    public static void submitOtcEntrust(String seat, String agreementNo, String price, String amount, String prodCode, String prodtaNo,
                                        String prodProp, String relationName, String relationTel, String remark, Handler handler) {
        RequestPacket request;
        // The same aisle choice as sendEntrustFull, with the secum account always sent empty.
        if (WinnerApplication2.getInstance().getPreferences().getString("trade_otc_aisle").equals("ifs")) {
            com.wellebex.trade.request.detail.EntrustRequest r = new com.wellebex.trade.request.detail.EntrustRequest();
            r.setProdProp(prodProp);
            r.setSecumAccount("");
            r.setRelationName(relationName);
            r.setOppoSeatno(seat);
            r.setEntrustAmount(amount);
            r.setEntrustPrice(price);
            r.setProdtaNo(prodtaNo);
            r.setProdCode(prodCode);
            if (!StringUtils.isEmpty(remark))
                r.putString("prod_prop_remark", remark);
            if (!StringUtils.isEmpty(relationTel))
                r.setRelationTel(relationTel);
            request = r;
        } else {
            com.wellebex.product.request.EntrustAmountRequest r = new com.wellebex.product.request.EntrustAmountRequest();
            r.setProdProp(prodProp);
            r.setSecumAccount("");
            r.setRelationName(relationName);
            r.setOppoSeatno(seat);
            r.setEntrustAmount(amount);
            r.setEntrustPrice(price);
            r.setProdtaNo(prodtaNo);
            r.setProdCode(prodCode);
            if (!StringUtils.isEmpty(remark))
                r.putString("prod_prop_remark", remark);
            if (!StringUtils.isEmpty(relationTel))
                r.setRelationTel(relationTel);
            request = r;
        }
        // The agreement number is put after the branch, on whichever class was built, and only
        // when non-empty.
        if (!StringUtils.isEmpty(agreementNo)) {
            request.putString("inv_promise_no", agreementNo);
        }
        sendRequest(request, handler, false);
    }

    public static void otcEntrust(String seat, String agreementNo, String price, String amount, String prodCode, String prodtaNo,
                                  String prodProp, String relationName, String relationTel, String remark, Handler handler) {
        // All arguments pass through.
        submitOtcEntrust(seat, agreementNo, price, amount, prodCode, prodtaNo, prodProp, relationName, relationTel, remark, handler);
    }

    public static void otcWithdraw(String prodCode, String prodtaNo, String allotNo, String entrustDate, Handler handler) {
        // "ifs" drops the entrust date.
        sendAllotRequest(prodCode, prodtaNo, allotNo, entrustDate, handler);
    }

    public static void submitPurchase(String prodCode, String prodtaNo, String balance, String secumAccount, Handler handler) {
        // "ifs" drops the secum account.
        sendBalanceRequest(prodCode, prodtaNo, balance, secumAccount, handler);
    }

    public static void sendPurchase(String prodCode, String prodtaNo, String balance, String secumAccount, Handler handler) {
        // "ifs" drops the secum account.
        sendBalanceRequest(prodCode, prodtaNo, balance, secumAccount, handler);
    }

    public static void submitRedeem(String prodCode, String prodtaNo, String amount, Handler handler) {
        // The aisle preference picks the class.
        sendSubscribe(prodCode, prodtaNo, amount, handler);
    }

    public static void sendRedeem(String prodCode, String prodtaNo, String amount, Handler handler) {
        // The aisle preference picks the class.
        sendSubscribe(prodCode, prodtaNo, amount, handler);
    }

    public static void sendSubscribe(String prodCode, String prodtaNo, String balance, Handler handler, String secumAccount) {
        // "ifs" drops the secum account.
        sendEntrustBalance(prodCode, prodtaNo, balance, handler, secumAccount);
    }

    public static void submitSubscribePurchase(String prodCode, String prodtaNo, String balance, String hopeDate, Handler handler) {
        // The product EntrustBalanceRequest with a hope date.
        sendEntrustBalanceRequest(prodCode, prodtaNo, balance, hopeDate, handler);
    }

    public static void submitSubscribeRedeem(String prodCode, String prodtaNo, String amount, String hopeDate, Handler handler) {
        // ReserveRedeemRequest with a hope date.
        sendEntrustAmountRequest(prodCode, prodtaNo, amount, hopeDate, handler);
    }

    public static void sendSubscribeOrder(String prodCode, String prodtaNo, String balance, String hopeDate, Handler handler) {
        // EntrustBalanceDateRequest.
        sendEntrustBalanceDate(prodCode, prodtaNo, balance, hopeDate, handler);
    }

    /* Electronic contracts of OTC products (28384 risk, 28385 contract). */

    public static void queryEContractStatus(String prodType, String prodCode, String prodtaNo, Handler handler) {
        // Type, code and TA number.
        sendProductContract(prodType, prodCode, prodtaNo, handler);
    }

    public static void sendContractSign(String prodType, String prodCode, String prodtaNo, Handler handler) {
        // The same contract request.
        sendProductContract(prodType, prodCode, prodtaNo, handler);
    }

    public static void signEContract(String prodCode, String prodtaNo, String subRiskFlag, Handler handler) {
        // The code is sent as both prod_code and fund_code.
        sendProductRisk(prodCode, prodtaNo, subRiskFlag, handler);
    }

    public static void sendContractQuery(String prodCode, String prodtaNo, String subRiskFlag, Handler handler) {
        // The same risk request.
        sendProductRisk(prodCode, prodtaNo, subRiskFlag, handler);
    }

    /* Bank financial products (10300 - 10353). */

    public static RequestPacket queryBankProduct(String prodCode, Handler handler) {
        // Returns the request sent.
        return sendProdDetailByCode(prodCode, handler);
    }

    public static void queryBankShare(String prodCode, Handler handler) {
        // Retry true.
        sendEnableAmountRequest(prodCode, handler);
    }

    public static void requestBankOpen(String prodtaNo, Handler handler) {
        // The fund-product ProdtaSerialRequest.
        sendProdtaSerial(prodtaNo, handler);
    }

    public static void requestBankPurchase(String prodCode, String prodtaNo, String balance, Handler handler) {
        // The fund-product EntrustBalanceRequest.
        sendProdEntrustBalance(prodCode, prodtaNo, balance, handler);
    }

    public static void requestBankSubscription(String prodCode, String prodtaNo, String balance, Handler handler) {
        // EntrustBalanceQuery.
        sendEntrustBalanceQuery(prodCode, prodtaNo, balance, handler);
    }

    public static void requestBankRedeem(String prodCode, String prodtaNo, String allotNo, String amount, Handler handler) {
        // The fund-product AllotRequest with an amount.
        sendAllotAmount(prodCode, prodtaNo, allotNo, amount, handler);
    }

    public static void requestBankWithdraw(String prodCode, String prodtaNo, String allotNo, Handler handler) {
        // AllotProdRequest.
        sendAllotProd(prodCode, prodtaNo, allotNo, handler);
    }

    public static void sendAllotment(String prodCode, String prodtaNo, String allotNo, Handler handler) {
        // The same AllotProdRequest.
        sendAllotProd(prodCode, prodtaNo, allotNo, handler);
    }

    /* Trust products (8100 - 8152). */

    public static RequestPacket sendProdDetail(String prodCode, Handler handler) {
        // Returns the request sent.
        return sendProdDetailRequest(prodCode, handler);
    }

    public static void sendOpenSubmit(String prodtaNo, Handler handler) {
        // The transfer ProdtaSerialRequest.
        sendProdtaSerialRequest(prodtaNo, handler);
    }

    public static void sendWithdraw(String prodCode, String prodtaNo, String allotNo, Handler handler) {
        // The transfer AllotRequest.
        sendAllotTransfer(prodCode, prodtaNo, allotNo, handler);
    }

    /* Service products (10000 - 10012). */

    public static RequestPacket queryServiceProduct(String prodCode, Handler handler) {
        // Returns the request sent.
        return sendEContractRequest(prodCode, handler);
    }

    public static void submitServiceEntrust(String prodCode, String prodtaNo, String beginDate, String endDate, String balance, Handler handler) {
        // The caller's dates and balance.
        sendBatchRequest(prodCode, prodtaNo, beginDate, endDate, balance, handler);
    }

    public static void unsubscribeService(String prodCode, String originalAppno, String prodtaNo, Handler handler) {
        // The original number goes to setOriginalAppno.
        sendOriginalAppno(prodCode, originalAppno, prodtaNo, handler);
    }

    public static void withdrawService(String prodCode, String allotNo, Handler handler) {
        // Code and allotment number.
        sendAllotSerial(prodCode, allotNo, handler);
    }


    /* More names the screens use for the senders above. */

    public static int request(RequestPacket request, Handler handler, boolean retry) {
        // The caller chooses retry.
        return sendRequest(request, handler, retry);
    }

    public static int sendRequest(RequestPacket request, Handler handler, String sessionId) {
        // Session form, retry true.
        return sendRequestWithSession(request, handler, true, sessionId);
    }

    /** Holdings (403) of the normal or the credit account. */
    public static int sendRequest(Handler handler, String stockCode, boolean credit) {
        // credit selects 112 through isGray.
        return sendHoldingQuery(handler, stockCode, credit);
    }

    public static int sendStockAccountQuery(Handler handler, String stockCode, boolean credit) {
        // credit selects 112 through isGray.
        return sendHoldingQuery(handler, stockCode, credit);
    }

    public static void sendAssetQuery(String moneyType, Handler handler) {
        // Sent once.
        sendAssetBalance(moneyType, handler);
    }

    public static int sendEligibilityQuery(RequestPacket request, Handler handler) {
        // Sent once.
        return sendRequest(request, handler, false);
    }

    public static int sendEntrustCancel(RequestPacket request, Handler handler) {
        // Sent once.
        return sendRequest(request, handler, false);
    }

    /** Code look-up (217) by type. */
    public static int sendTypedQuery(Handler handler, int type, String code) {
        // Count 20.
        return sendStockInfoQuery2(handler, type, code);
    }

    /** The 5009 sort over a market or a list of codes. */
    public static int sendRawPacket(int market, short start, short count, int sortField, byte order, byte[] fields,
                                    ArrayList<Identifier> codes, Handler handler) {
        // With codes null no item list is set.
        return sendResponsePacket(market, start, count, sortField, order, fields, codes, handler);
    }

    public static int sendStockList(List<Identifier> ids, byte[] fields, Handler handler) {
        // Returns -1 for a null or empty list or body.
        return sendCompositeQuoteChecked(ids, fields, handler);
    }

    public static void sendBatchPacket(List<Identifier> ids, Handler handler) {
        // One StockQuote for every code.
        sendQuoteBatch(ids, handler);
    }

    /** Realtime market data (4623) of one code. */
    public static void requestExtendedRealtime(Identifier id, Handler handler) {
        // One code.
        sendRealtimeMarketData(id, handler);
    }

    /** New-stock prices of the day (107). */
    public static void requestNewStockList(Handler handler) {
        // Flags 104 and the main channel when no account is logged in.
        sendLastPriceQuery(handler);
    }

    /** News of a stock (207): code, offset, count and an optional end key. */
    public static int sendStockInfoRequest(String code, short offset, short count, Handler handler, String endKey) {
        // The end key is set only when non-null.
        return sendFileDownload(code, offset, count, handler, endKey);
    }

    public static int sendStockInfoRequest(String code, short offset, short count, Handler handler) {
        // No end key.
        return sendFileDownload(code, offset, count, handler, null);
    }


    /** The account-opening SDK's login check (200), sent as built. */
    public static int sendLoginCheck(RequestPacket request, Handler handler) {
        // Sent as built, once.
        return sendRequest(request, handler, false);
    }

    public static int sendTradePacket(RequestPacket request, Handler handler) {
        // Sent once.
        return sendRequest(request, handler, false);
    }

    /** Holdings (403) of the normal or credit account, for the bond pages. */
    public static int queryAccountData(Handler handler, String stockCode, boolean credit) {
        // credit selects 112 through isGray.
        return sendHoldingQuery(handler, stockCode, credit);
    }

    /* The collateral-transfer screen (担保品划转) under its handler's names. */

    /** Stock-holding login query (403) for the account (same as queryAccounts). */
    public static int queryCollateralInfo(Handler handler, String acctType, AccountInfo account, boolean retry) {
        // The caller's retry is passed through.
        return sendLoginRequest(handler, acctType, account, retry);
    }

    /** Holdings (403) of one code in the normal account. */
    public static int queryStockHolding(Handler handler, String stockCode) {
        // Normal account (103).
        return sendHoldingQuery(handler, stockCode, false);
    }

    /** Seat of the counterpart account for a market and shareholder account (see sendCancelEntrust). */
    public static int queryCollateralAmount(Handler handler, String exchangeType, String stockAccount, String stockCode) {
        // Reaches sendSeatLogin with the current account.
        return sendCancelEntrust(handler, exchangeType, stockAccount, stockCode);
    }
}
