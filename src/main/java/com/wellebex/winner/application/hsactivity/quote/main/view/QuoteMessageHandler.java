/*
 * Sorts network responses by function id and writes the results into the main view's shared fields
 * and maps. A ranking response is stored under the ranking name that matches its request id, and
 * then a refresh is posted. A server-time response sets the view's date and sends a trading-day
 * query, and the reply to that query sets isTradeDay when its market type matches. Block-list
 * responses collect identifiers for the first and second block sets. Once both sets are ready,
 * quotes are requested for all of them, and quote pushes post a QuoteUpdateRunnable.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.indicator.MarketSummaryReport;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 沪深主界面的行情消息处理
 */
final class QuoteMessageHandler extends ResponseHandler
{
    final HuShenMainView mainView;
    
    QuoteMessageHandler(HuShenMainView mainView)
    {
        this.mainView = mainView;
    }

    @Override
    public final void handleResult(ResponseMessage msg)
    {
        // Only passes the response's error info to StringUtils.showMessage; no state is changed.
        StringUtils.showMessage(msg.getErrorInfo());
    }

    @Override
    public final void onComplete()
    {
    
    }

    @Override
    public final void onMessageReceived(Message msg)
    {
        // A null message is ignored.
        if(msg == null)
        {
            return;
        }
        // The payload is cast to the SDK ResponseMessage; the function id chooses how its body is
        // parsed.
        ResponseMessage rsp = (ResponseMessage)msg.obj;
        switch (rsp.getFunctionId())
        {
        	case 5009:
            {
                // The body is re-read as the indicator ResponseMessage, a different class with the
                // same simple name.
                com.wellebex.a.c.a.a.indicator.ResponseMessage response = new com.wellebex.a.c.a.a.indicator.ResponseMessage(rsp.getBody());
                
                //按请求区分涨幅榜、跌幅榜、换手率榜
                if (mainView.riseRankRequestId == rsp.getRequestId())
                {
                	mainView.quoteDataMap.put("涨幅榜", response);
                } else if (mainView.fallRankRequestId == rsp.getRequestId())
                {
                	mainView.quoteDataMap.put("跌幅榜", response);
                } else if (mainView.turnoverRankRequestId == rsp.getRequestId())
                {
                	mainView.quoteDataMap.put("换手率榜", response);
                }
                
                // The refresh is posted even when the request id matches none of the three
                // rankings, in which case nothing was stored.
                post(new RankingRefreshRunnable(this));
                break;
            }// 取得时间后查询当天是否交易日
            case 2306:
            {
                StockMinuteHistoryReport historyMinute = new StockMinuteHistoryReport(rsp.getBody());
                // getValue() is multiplied by 1000 and passed to Date, so it is treated as seconds
                // since the epoch.
                long date = historyMinute.getValue() * 1000;
                
                Date d = new Date(date);
                mainView.setServerDate(d);
                
                RequestPacket req = new RequestPacket(104, 306);
                // The day is formatted in GMT+8, not the device zone, so the queried day is the
                // calendar day in that zone as eight digits yyyyMMdd.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                req.putString("q_day", sdf.format(d));
                // The market type is the first market code's type bits; case 306 compares its
                // reply against the same value.
                req.putString("market_type", String.valueOf(mainView.marketCodes.getCodes().get(0).getTypeBits()));
                TradeRequests.sendRequestResult(req, mainView.responseHandler);
                break;
            }
            case 5018:
            {
                MarketSummaryReport response = new MarketSummaryReport(rsp.getBody());
                // Each block response replaces the block group's entry in quoteDataMap, whichever
                // request it answers.
                mainView.quoteDataMap.put(HuShenMainView.blockGroupName, response);
                if (mainView.firstBlockRequestId == rsp.getRequestId())
                {
                    // Clearing before the refill means a repeated response replaces the codes
                    // instead of adding duplicates.
                    mainView.firstBlockCodes.clear();
                    mainView.firstBlockReport = response;
                    for (int i = 0; i < mainView.firstBlockReport.getCount(); i++)
                    {
                        mainView.firstBlockReport.select(i);
                        Identifier id = (Identifier) mainView.firstBlockReport
                                .getFieldValue((byte) 108);
                        mainView.firstBlockCodes.add(id);
                    }
                    mainView.onFirstBlocksLoaded();
                } 
                else if (mainView.secondBlockRequestId == rsp.getRequestId())
                {
                    mainView.secondBlockCodes.clear();
                    mainView.secondBlockReport = response;
                    for (int i = 0; i < mainView.secondBlockReport.getCount(); i++)
                    {
                        mainView.secondBlockReport.select(i);
                        Identifier id = (Identifier) mainView.secondBlockReport
                                .getFieldValue((byte) 108);
                        mainView.secondBlockCodes.add(id);
                    }
                    mainView.onSecondBlocksLoaded();
                }
                // The ready flags are read after the load callbacks above. While both are set,
                // every later block response rebuilds the combined list and sends the quote
                // request again; an empty list sends nothing.
                if (mainView.firstBlocksReady && mainView.secondBlocksReady)
                {
                    mainView.allBlockCodes.clear();
                    mainView.allBlockCodes.addAll(mainView.firstBlockCodes);
                    mainView.allBlockCodes.addAll(mainView.secondBlockCodes);
                    if (mainView.allBlockCodes.size() > 0)
                    {
                        TradeRequests.sendCompositeQuoteChecked(mainView.allBlockCodes, mainView.blockQuoteFields, mainView.responseHandler);
                    }
                }
                break;
            }
            case 306:
            {
                // The reply body is parsed as a RequestPacket so that its named fields can be
                // read.
                RequestPacket req = new RequestPacket(rsp.getBody());
                String marketType = req.getString("market_type");
                String isTradeDay = req.getString("istrade_day");
                
                String curMarketType = String.valueOf(mainView.marketCodes.getCodes().get(0).getTypeBits());
                // A reply for a market other than the current first code leaves isTradeDay
                // unchanged.
                if (marketType.equals(curMarketType)) {
                    mainView.isTradeDay = isTradeDay;
                }
                break;
            }
            case 1039:
            {
                StockQuote data = new StockQuote(rsp.getBody());
                // There is no break here; control falls into the empty default, so nothing more
                // happens.
                post(new QuoteUpdateRunnable(this, data));
            }
            default:
            {
            
            }
        }
    }
}
