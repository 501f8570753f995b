/*
 * Turns network replies into activity state and UI updates. onMessageReceived unwraps a
 * ResponseMessage, and onCompleteExecute switches on its function id, decodes the body, writes
 * fields of the shared activity and queues small Runnables with runOnUiThread or post. Some
 * replies send follow-up requests with activity.dataHandler: 1039 leads to a realtime request plus
 * a minute or stock-data request, 2066 sends a StockMinuteHistoryReport request, and 2306 sends
 * 306 and sometimes 307 requests. Fields written by one case are read by another, so arrival order
 * matters: selectedPosition from 1039 feeds 527, and infoTitle, infoContent and lastRequestTime
 * from 2066 feed 2306.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.wellebex.hqcol.data.HqColMessage;
import com.wellebex.market.protocol.stock.StockInfo;
import com.wellebex.market.protocol.stock.StockListRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.indicator.HkBreakerDetailReport;
import com.wellebex.a.c.a.a.indicator.HkBreakerReport;
import com.wellebex.a.c.a.a.indicator.LeadingIndex;
import com.wellebex.a.c.a.a.indicator.MinuteReportBase;
import com.wellebex.a.c.a.a.indicator.OrdinaryMinuteReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.RealtimeMarketData;
import com.wellebex.a.c.a.a.indicator.RealtimeQuoteData;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.quote.snapshot2.QuoteRecord;
import com.wellebex.winner.application.hsactivity.quote.sharetranfer.AgreementInfo;
import com.wellebex.winner.application.hsactivity.quote.sharetranfer.IssueDetailResponse;
import com.wellebex.winner.application.manager.ActivityStack;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

final class StockDetailHandler extends ResponseHandler {
    /**
     * The activity whose fields every case reads and writes; each Runnable reaches the activity
     * through this field of the handler that created it.
     */
    final StockDetailActivity activity;

    StockDetailHandler(StockDetailActivity paramStockDetailActivity) {
        this.activity = paramStockDetailActivity;
    }

    /**
     * Each case decodes the body into its own packet type. Cases that return early on a missing
     * body or a failed load for the current product leave activity state untouched. Heavy view
     * calls such as updateColligateInfo or updateStockExtra run here, while per-reply view
     * refreshes go through the Runnables.
     */
    private void onCompleteExecute(ResponseMessage paramResponseMessage) {
        switch (paramResponseMessage.getFunctionId()) {
            case 306:
                RequestPacket tradeDayPacket = new RequestPacket(paramResponseMessage.getBody());
                String marketType = tradeDayPacket.getString("market_type");
                String tradeDay = tradeDayPacket.getString("istrade_day");
                // the trade-day flag only applies to the current stock's market
                if (!marketType.equals(String.valueOf(this.activity.stock.getProductType())))
                    tradeDay = "";
                // detailParam is set before refreshDetailInfo so the refreshed text uses the
                // filtered flag; a reply for another market writes an empty string instead of
                // keeping the earlier value.
                this.activity.detailParam = tradeDay;
                this.activity.refreshDetailInfo();
                return;
            case 307:
                RequestPacket addDayPacket = new RequestPacket(paramResponseMessage.getBody());
                // The whole packet goes to updateColligateInfo; case 2306 is where a packet with
                // id 307 is built and sent.
                this.activity.stockDetailView.updateColligateInfo(addDayPacket);
                return;
            case 513:
                QuoteStatistics quoteStatistics = new QuoteStatistics(paramResponseMessage.getBody());
                // A missing body changes nothing, not even extraStatus or the detail text.
                if (quoteStatistics.getRawData() == null)
                    return;
                // When load fails for the current product, the quote fields, header and trade
                // panel are left as they were, but extraStatus and the detail text below are still
                // refreshed.
                if (quoteStatistics.load(this.activity.stock.getProduct())) {
                    // The previous close goes into setBuyPrice, and the ratio text is cleared
                    // before updateQuote reads the stock.
                    this.activity.stock.setBuyPrice(quoteStatistics.getPreClose());
                    this.activity.stock.setRatioText(null);
                    this.activity.stock.setVolume(quoteStatistics.getUnit());
                    this.activity.colligateHeadView.updateQuote(this.activity.stock, quoteStatistics);
                    this.activity.runOnUiThread(new QuoteStatisticsRunnable(this, quoteStatistics));
                }
                this.activity.extraStatus = quoteStatistics.getStatusCode();
                this.activity.refreshDetailInfo();
                return;
            case 527:
                RealtimeQuoteData realtimeQuote = new RealtimeQuoteData(paramResponseMessage.getBody());
                // Unlike case 513, both a missing body and a failed load drop the reply with no
                // state change at all.
                if ((realtimeQuote.getRawData() == null) || (!realtimeQuote.load(this.activity.stock.getProduct())))
                    return;
                this.activity.stock.setBuyPrice(realtimeQuote.getPreClose());
                if (StringUtils.isHkMarket(this.activity.stock.getProductType()))
                    this.activity.stock.setTurnoverRate(realtimeQuote.getTurnoverRate());
                // For share-transfer products the three texts are reset to "--" on every reply, so
                // a reply that fails the checks below clears values shown from an earlier one.
                if (StringUtils.isShareTransferMarket(this.activity.stock.getProductType())) {
                    this.activity.titleText4 = "--";
                    this.activity.subtitleText = "--";
                    this.activity.summaryText = "--";

                    // The reference texts are copied only for product types 7176 and 7169, and
                    // only when the previous close is positive and its formatted text equals the
                    // reference price text.
                    if (((this.activity.stock.getProductType() == 7176) || (this.activity.stock.getProductType() == 7169)) && (realtimeQuote.getPreClose() > 0.0F) && (realtimeQuote.formatPreClose().equals(realtimeQuote.getReferencePriceText()))) {
                        this.activity.titleText4 = realtimeQuote.getReferencePriceText();
                        this.activity.subtitleText = realtimeQuote.getReferenceVolumeText();

                        // summaryText prefers the last price when total volume is positive, falls
                        // back to the current ratio when only the total amount is positive, and
                        // otherwise stays "--".
                        if (realtimeQuote.getTotalVolume() > 0L)
                            this.activity.summaryText = realtimeQuote.formatLastPrice();
                        else if (realtimeQuote.getTotalAmountValue() > 0L)
                            this.activity.summaryText = realtimeQuote.formatCurrentRatio();
                    }

                    // currentKey comes from a fixed table keyed by selectedPosition (78, 89 or 68,
                    // set from the 1039 price type) and status code (19, 21 or 7). No branch
                    // resets it, so any other pair leaves the previous currentKey in place.
                    this.activity.stockKey = realtimeQuote.getStatusCode();
                    if ((this.activity.selectedPosition == 78) && (this.activity.stockKey == 19L)) {
                        this.activity.currentKey = "正常交易";
                    } else if ((this.activity.selectedPosition == 78) && (this.activity.stockKey == 21L)) {
                        this.activity.currentKey = "停牌，不接受转让申报";
                    } else if ((this.activity.selectedPosition == 78) && (this.activity.stockKey == 7L)) {
                        this.activity.currentKey = "停牌，接受转让申报";
                    }

                    if ((this.activity.selectedPosition == 89) && (this.activity.stockKey == 19L)) {
                        this.activity.currentKey = "首日挂牌，正常转让";
                    } else if ((this.activity.selectedPosition == 89) && (this.activity.stockKey == 21L)) {
                        this.activity.currentKey = "首日挂牌，停牌，不接受转让申报";
                    } else if ((this.activity.selectedPosition == 89) && (this.activity.stockKey == 7L)) {
                        this.activity.currentKey = "首日挂牌，停牌，接受转让申报";
                    }

                    if ((this.activity.selectedPosition == 68) && (this.activity.stockKey == 19L)) {
                        this.activity.currentKey = "增发挂牌，正常转让";
                    } else if ((this.activity.selectedPosition == 68) && (this.activity.stockKey == 21L)) {
                        this.activity.currentKey = "增发挂牌，停牌，不接受转让申报";
                    } else if ((this.activity.selectedPosition == 68) && (this.activity.stockKey == 7L)) {
                        this.activity.currentKey = "增发挂牌，停牌，接受转让申报";
                    }
                }
                // These steps run for every loaded reply, share-transfer or not. The texts above
                // must be assigned before StockQuoteRunnable is queued, because it reads them from
                // the activity when it runs.
                this.activity.stock.setVolume(realtimeQuote.getUnit());
                this.activity.stock.setRatioText(null);
                this.activity.colligateHeadView.updateQuote(this.activity.stock, realtimeQuote);
                this.activity.runOnUiThread(new StockQuoteRunnable(this, realtimeQuote));
                return;
            case 534:
                HqColMessage hqColMessage = new HqColMessage(paramResponseMessage.getBody());
                // updateStockExtra gets the message on this handler's thread; HqColRunnable later
                // reads the same HqColMessage's first row on the UI thread.
                this.activity.stockDetailView.updateStockExtra(this.activity.stock, hqColMessage);
                this.activity.runOnUiThread(new HqColRunnable(this, hqColMessage));
                return;
            case 544:
                StockListRequest transferResponse = new StockListRequest(paramResponseMessage.getBody());
                // agreementList is created lazily, so access$16100 receives null both when
                // getStocks() is null and when it is empty, never an empty list.
                List<AgreementInfo> agreementList = null;
                if (transferResponse.getStocks() != null) {
                    for (StockInfo item : transferResponse.getStocks()) {
                        if (agreementList == null)
                            agreementList = new ArrayList<>();
                        // One 38-byte record of the 544 reply (see StockInfo): code, name, the
                        // u16 direction, the 8-byte quantity, then the scaled price. The header
                        // (TransferAgmtView) shows name, price and quantity; contact, seat and
                        // time have no slot in AgreementInfo.
                        AgreementInfo agreementInfo = new AgreementInfo();
                        agreementInfo.setCode(item.getCode());
                        agreementInfo.setName(item.getName());
                        agreementInfo.setPrice(item.getLow());
                        agreementInfo.setShareEquity(item.getHigh());
                        agreementInfo.setType(item.getMarket());
                        agreementList.add(agreementInfo);
                    }
                }
                StockDetailActivity.access$16100(this.activity, agreementList);
                return;
            case 554:
                QuoteRecord quoteRecord = new QuoteRecord(paramResponseMessage.getBody());
                // The depth view updates only when findSnapshot locates the current product;
                // otherwise the reply is ignored.
                if (quoteRecord.findSnapshot(this.activity.stock.getProduct()))
                    this.activity.stockDetailView.updateFivePriceDepth(quoteRecord);
                return;
            case 560:
                // The issue details arrive as a JSON string under the key "json";
                // activity.converter turns it into IssueDetailResponse before access$16000
                // receives it.
                String issueJson = new RequestPacket(paramResponseMessage.getBody()).getString("json");
                IssueDetailResponse issueDetail = this.activity.converter.fromJson(issueJson, IssueDetailResponse.class);
                StockDetailActivity.access$16000(this.activity, issueDetail);
                return;
            case 769:
                // Cases 769, 779 and 1794 decode and queue a view update without checking the
                // product, unlike the quote cases.
                MinuteReportBase minuteReportBase = new MinuteReportBase(paramResponseMessage.getBody());
                this.activity.runOnUiThread(new MinuteReportRunnable(this, minuteReportBase));
                return;
            case 779:
                OrdinaryMinuteReport ordinaryMinuteReport = new OrdinaryMinuteReport(paramResponseMessage.getBody());
                this.activity.runOnUiThread(new OrdinaryReportRunnable(this, ordinaryMinuteReport));
                return;
            case 1039:
                StockQuote stockQuote = new StockQuote(paramResponseMessage.getBody());
                // Null items or a failed selectKey for the current product discard the reply
                // before any follow-up request, so the request chain below stops here.
                if ((stockQuote.getItems() == null) || (!stockQuote.selectKey(this.activity.stock.getProduct())))
                    return;
                if (StringUtils.isShareTransferMarket(this.activity.stock.getProductType()))
                    this.activity.selectedPosition = stockQuote.getPriceType();
                this.activity.stock.setState(stockQuote.getStatus());
                // Any nonzero state sets the fixed suspended text, and statusText is refreshed
                // only if it is already visible; a zero state never clears that text.
                if (this.activity.stock.getState() != 0) {
                    this.activity.detailInfoText = "停牌中";
                    if (this.activity.statusText.getVisibility() == View.VISIBLE)
                        this.activity.runOnUiThread(new StatusTextRunnable(this));
                }
                this.activity.stock.setStockName(stockQuote.getDisplayName());
                this.activity.stock.setUnit(stockQuote.getUnitSize());
                // The unit size is written both as unit and as volume.
                this.activity.stock.setVolume(stockQuote.getUnitSize());
                this.activity.runOnUiThread(new RefreshProfitVoteRunnable(this));
                // Products that are neither isHkMarket nor isFuturesMarket take quantity from the
                // spread; the others take the turnover rate instead.
                if (!StringUtils.isHkMarket(this.activity.stock.getProductType()) && !StringUtils.isFuturesMarket(this.activity.stock.getProductType()))
                    this.activity.stock.setQuantity(stockQuote.getSpread());
                else
                    this.activity.stock.setTurnoverRate(stockQuote.getTurnoverRate());
                if (StringUtils.isShareTransferMarket(this.activity.stock.getProductType()))
                    this.activity.stock.setMarket(stockQuote.getName5());
                // refreshDetailInfo runs only after every stock field above is set, and
                // StockQuoteUpdateRunnable then reads the same stock.
                this.activity.refreshDetailInfo();
                this.activity.runOnUiThread(new StockQuoteUpdateRunnable(this, stockQuote));
                // "1".equals is false for a null flag, so only an explicit "1" together with a
                // bond stock selects the extended realtime request; every other case sends the
                // new-stock request.
                if ("1".equals(this.activity.bondPledgeRepoFlag) && StringUtils.isBondStock(this.activity.stock))
                    TradeRequests.requestExtendedRealtime(this.activity.stock.getProduct(), this.activity.dataHandler);
                else
                    TradeRequests.sendNewStockRequest(this.activity.stock.getProduct(), this.activity.dataHandler);
                // While initialLoad is set, only the minute report request follows; otherwise the
                // activity's requestStockData is called instead.
                if (this.activity.initialLoad) {
                    TradeRequests.sendMinuteReportByType(this.activity.stock.getProduct(), this.activity.dataHandler);
                    return;
                }
                StockDetailActivity.requestStockData(this.activity);
                return;
            case 1794:
                LeadingIndex leadingIndex = new LeadingIndex(paramResponseMessage.getBody());
                this.activity.runOnUiThread(new LeadingIndexRunnable(this, leadingIndex));
                return;
            case 2066:
                // dealRequest is stored even with zero items, so ShowDealRunnable shows whatever
                // the latest 2066 reply held; only a non-empty reply sets the times and sends the
                // follow-up request.
                this.activity.dealRequest = new HkBreakerDetailReport(paramResponseMessage.getBody());
                if (this.activity.dealRequest.getCount() > 0) {
                    long endTime = this.activity.dealRequest.getFirstItem().getEndTime();
                    // infoTitle and infoContent hold the first item's end and start times as
                    // HHmmss digit strings; case 2306 parses both.
                    this.activity.infoTitle = String.valueOf(endTime);
                    this.activity.infoContent = String.valueOf(this.activity.dealRequest.getFirstItem().getStartTime());
                    // end time is HHmmss; pad a leading zero for morning hours
                    if (this.activity.infoTitle.length() == 5)
                        this.activity.infoTitle = ("0" + this.activity.infoTitle);
                    // lastRequestTime is the end time in seconds since midnight. For example,
                    // "093000" gives 9*3600 + 30*60 + 0 = 34200; case 2306 subtracts the server
                    // time from it to get the hide delay.
                    this.activity.lastRequestTime = (3600L * Long.parseLong(this.activity.infoTitle.substring(0, 2)) + 60L * Long.parseLong(this.activity.infoTitle.substring(2, 4)) + Long.parseLong(this.activity.infoTitle.substring(4, 6)));
                    StockMinuteHistoryReport report = new StockMinuteHistoryReport();
                    report.update(this.activity.stock.getProduct());
                    // The request is wrapped in a KeyValueMessage and sent on the main channel,
                    // with activity.dataHandler as the handler for the reply.
                    ResponseMessage localKeyValueMessage = new KeyValueMessage();
                    localKeyValueMessage.addPacket(report);
                    ConnectionManager.sendOnMainChannel(localKeyValueMessage, this.activity.dataHandler);
                }
                return;
            case 2070:
                this.activity.infoRequest = new HkBreakerReport(paramResponseMessage.getBody());
                // A zero or negative count goes to access$15900 and nothing is shown;
                // showResultMessage also never toasts for this id.
                if (this.activity.infoRequest.getCount() <= 0) {
                    StockDetailActivity.access$15900(this.activity);
                    return;
                }
                post(new ShowInfoRunnable(this));
                return;
            case 2306:
                StockMinuteHistoryReport Basereport = new StockMinuteHistoryReport(paramResponseMessage.getBody());
                // With reloadPending set, the server value is in seconds and is multiplied by 1000
                // for Date; access$15800 receives that date, and it also fills q_day.
                if (this.activity.reloadPending) {
                    long localDate = 1000L * Basereport.getValue();
                    Date localDate2 = new Date(localDate);
                    StockDetailActivity.access$15800(this.activity, localDate2);
                    RequestPacket localRequestPacket = new RequestPacket(104, 306);
                    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    // Formatting in GMT+8 makes q_day follow that zone's calendar regardless of
                    // the device's zone.
                    localSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    localRequestPacket.putString("q_day", localSimpleDateFormat.format(localDate2));
                    localRequestPacket.putString("market_type", String.valueOf(this.activity.stock.getProductType()));
                    TradeRequests.sendRequestResult(localRequestPacket, this.activity.dataHandler);
                    // The 307 request goes out only for repo stocks while bondPledgeRepoFlag is
                    // exactly "1". addDayNumber is the last three characters of formatAddDays'
                    // result, so "abc001" gives "001". A shorter result throws, and the catch logs
                    // it, so access$10800 still runs.
                    if ("1".equals(this.activity.bondPledgeRepoFlag) && StringUtils.isRepoStock(this.activity.stock)) {
                        try {
                            String str = StringUtils2.formatAddDays(this.activity.stock.getProductType(), this.activity.stock.getProduct(), this.activity.stock.getStockName());
                            RequestPacket localRequestPacket2 = new RequestPacket(104, 307);
                            localRequestPacket2.putString("marketType", String.valueOf(this.activity.stock.getProductType()));
                            localRequestPacket2.putString("baseDate", localSimpleDateFormat.format(localDate2));
                            localRequestPacket2.putString("addDayNumber", str.substring(str.length() - 3, str.length()));
                            TradeRequests.sendRequestResult(localRequestPacket2, this.activity.dataHandler);
                        } catch (Exception localException) {
                            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(localException);
                        }
                    }
                    // Both paths call access$10800; the reload path returns here and skips the
                    // breaker timing below.
                    StockDetailActivity.access$10800(this.activity);
                    return;
                }
                StockDetailActivity.access$10800(this.activity);
                // Breaker timing runs only for isHkStock products, and the parsing relies on
                // infoTitle and infoContent holding HHmmss strings left by case 2066.
                if (StringUtils.isHkStock(this.activity.stock.getProduct())) {
                    long l = Basereport.getValue();
                    // fallbackDelay is the first item's end minus its start in seconds: end 161000
                    // and start 160000 give 58260 - 57600 = 600.
                    long fallbackDelay = 0L;
                    // without a server time, fall back to the breaker's duration
                    if (l <= 0L)
                        fallbackDelay = 3600L * Long.parseLong(this.activity.infoTitle.substring(0, 2)) + 60L * Long.parseLong(this.activity.infoTitle.substring(2, 4)) + Long.parseLong(this.activity.infoTitle.substring(4, 6)) - (3600L * Long.parseLong(this.activity.infoContent.substring(0, 2)) + 60L * Long.parseLong(this.activity.infoContent.substring(2, 4)) + Long.parseLong(this.activity.infoContent.substring(4, 6)));
                    Date localDate = new Date(l * 1000L);
                    SimpleDateFormat serverFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    serverFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    String str = serverFormat.format(localDate);
                    // substring(8) keeps the HHmmss part of the GMT+8 server time, and serverTime
                    // converts it to seconds since midnight, the same way lastRequestTime was
                    // built.
                    String localObject = str.substring(8, str.length());
                    long serverTime = 3600L * Long.parseLong(localObject.substring(0, 2)) + 60L * Long.parseLong(localObject.substring(2, 4)) + Long.parseLong(localObject.substring(4, 6));
                    // HHmmss strings of equal width compare numerically in time order, so once the
                    // server time passes the end time the area is hidden at once and nothing is
                    // scheduled; an empty infoTitle skips this check.
                    if (!StringUtils.isEmpty(this.activity.infoTitle) && (Long.parseLong(localObject) > Long.parseLong(this.activity.infoTitle))) {
                        this.activity.colligateHeadView.vcmCasLayout.setVisibility(View.GONE);
                        return;
                    }
                    // Otherwise the deal data is shown and HideViewRunnable is delayed by the
                    // remaining seconds: end 161000 (58260 s) and server 160500 (57900 s) give 360
                    // s, so 360000 ms.
                    post(new ShowDealRunnable(this));
                    long delay = l > 0L ? this.activity.lastRequestTime - serverTime : fallbackDelay;
                    // hide the breaker view once its end time is reached
                    this.activity.dataHandler.postDelayed(new HideViewRunnable(this), delay * 1000L);
                }
                return;
            case 4623:
                RealtimeMarketData realtimeMarket = new RealtimeMarketData(paramResponseMessage.getBody());
                // This case has the same shape as case 527 without the market-specific fields: an
                // undecodable or unloaded reply changes nothing.
                if ((realtimeMarket.getRawData() == null) || (!realtimeMarket.load(this.activity.stock.getProduct())))
                    return;
                this.activity.stock.setBuyPrice(realtimeMarket.getPreClose());
                this.activity.stock.setVolume(realtimeMarket.getUnit());
                this.activity.stock.setRatioText(null);
                this.activity.colligateHeadView.updateQuote(this.activity.stock, realtimeMarket);
                this.activity.runOnUiThread(new RealtimeRunnable(this, realtimeMarket));
                return;
            case 5009:
                // Only the reply whose event id equals refreshRequestId is cached; replies with
                // any other id are dropped without touching the adapter.
                if (this.activity.refreshRequestId == paramResponseMessage.getEventId()) {
                    this.activity.cachedResponse = new com.wellebex.a.c.a.a.indicator.ResponseMessage(paramResponseMessage.getBody());
                    this.activity.runOnUiThread(new NotifyAdapterRunnable(this));
                }
                return;
            // Function ids not listed above are ignored.
            default:
                return;
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessageReceived(Message paramMessage) {
        // Messages whose obj is null or is not a ResponseMessage are dropped silently.
        if (paramMessage.obj == null)
            return;
        if ((paramMessage.obj instanceof ResponseMessage))
            onCompleteExecute((ResponseMessage) paramMessage.obj);
    }

    @Override
    protected final void showResultMessage(ResponseMessage paramResponseMessage) {
        // A 2070 reply never raises a toast. For other replies a non-blank error message takes
        // precedence over the alert, and a blank error with a null or empty alert shows nothing.
        if (paramResponseMessage.getFunctionId() != 2070) {
            try {
                Context context;
                String message;
                if (paramResponseMessage.getErrorMessage().trim().length() != 0) {
                    // The toast uses the top context from ActivityStack, not this handler's
                    // activity.
                    context = ActivityStack.getInstance().getTopContext();
                    message = paramResponseMessage.getErrorMessage();
                } else {
                    if (StringUtils.isNullOrEmpty(paramResponseMessage.getAlertMessage()))
                        return;
                    context = ActivityStack.getInstance().getTopContext();
                    message = paramResponseMessage.getAlertMessage();
                }
                StringUtils.showToast(context, message);
                return;
            } catch (Exception localException) {
                // Any exception while reading the messages or showing the toast is printed and
                // swallowed.
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(localException);
            }
        }
    }
}
