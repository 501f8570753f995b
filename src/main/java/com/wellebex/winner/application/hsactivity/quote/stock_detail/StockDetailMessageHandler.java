/*
 * Decodes quote responses for the detail view and routes each one to the matching update method.
 * Only a non-null ResponseMessage is handled; its message type selects a parser for the body, and
 * unknown types are dropped. A batch response is split into items that MessageFactory creates and
 * that are then dispatched by runtime class, updating the shared stock model before the view is
 * refreshed. onComplete does nothing, so a finished request causes no view change.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.a.c.a.a.indicator.LeadingIndex;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.MinuteReportBase;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.OrdinaryMinuteReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.RealtimeQuoteData;
import com.wellebex.a.c.a.a.indicator.TradeTick;
import com.wellebex.a.c.a.a.indicator.TradingTimeReport;
import com.wellebex.sdk.comm.packet.quote.indicator.SeriesReport;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class StockDetailMessageHandler extends ResponseHandler
{
    /**
     * The view whose stock model and widgets every case reads or updates.
     */
    final StockDetailView detailView;

    StockDetailMessageHandler(StockDetailView stockDetailView)
    {
        super();
        detailView = stockDetailView;
    }

    @Override
    public final void onComplete()
    {
    }

    @Override
    public final void onMessageReceived(Message message)
    {
        // Both guards return silently, so a missing or foreign message object leaves the view
        // untouched.
        if (message.obj == null)
        {
            return;
        }
        if (!(message.obj instanceof ResponseMessage))
        {
            return;
        }
        ResponseMessage response = (ResponseMessage) message.obj;
        switch (response.getMessageType())
        {
        default:
            return;

        case 1539:
            TradeTick tick = new TradeTick(response.getBody());
            // A tick is applied only when the tick list view exists and the parsed tick carries
            // raw data; applyIdentifier binds the tick to the current product before the update.
            if (detailView.chengjiaomingxiView != null && tick.getRawData() != null)
            {
                tick.applyIdentifier(detailView.stock.getProduct());
                detailView.chengjiaomingxiView.updateTick(tick, detailView.stock);
            }
            return;

        case 769:
            // Cases 769, 779 and 1794 differ only in the parser; all three feed updateRealtime.
            detailView.updateRealtime(new MinuteReportBase(response.getBody()));
            return;

        case 779:
            detailView.updateRealtime(new OrdinaryMinuteReport(response.getBody()));
            return;

        case 1794:
            detailView.updateRealtime(new LeadingIndex(response.getBody()));
            return;

        case 9729:
            detailView.updateWithQuote(new SeriesReport(response.getBody()));
            return;

        case 783:
            MainPushReport orderBook = new MainPushReport(response.getBody());
            detailView.updateFivePriceDetail(orderBook);
            return;

        case 36862:
            QuoteBatch batch = new QuoteBatch(response.getBody());
            // Items are handled in batch order, so when two items set the same stock field, the
            // later one wins.
            if (batch.getItems() != null)
            {
                // The loop runs up to getCount, and a non-null items list is the only check made
                // before indexing with getItem.
                int i = batch.getCount();
                for (int j = 0; j < i; j++)
                {
                    BaseMarketData obj = MessageFactory.create(batch.getItem(j));
                    if (obj instanceof StockQuote)
                    {
                        StockQuote stockquote = (StockQuote) obj;
                        if (stockquote != null && stockquote.getItems() != null)
                        {
                            // selectKey must succeed for the current product; a quote for any
                            // other product updates nothing here.
                            if (stockquote.selectKey(detailView.stock.getProduct()))
                            {
                                detailView.stock.setStockCode(stockquote.getDisplayName());
                                // Ordinary stocks store the display price as the current price;
                                // index and future types store the total volume through
                                // setFallbackPrice instead.
                                if (!StringUtils.isIndexType(detailView.stock.getProductType()) && !StringUtils.isFutureType(detailView.stock.getProductType()))
                                {
                                    detailView.stock.setCurrentPrice(stockquote.getDisplayPrice());
                                } else
                                {
                                    detailView.stock.setFallbackPrice(stockquote.getTotalVolume());
                                }
                                detailView.updateDepth(stockquote);
                                detailView.stock.getProductType();
                            }
                            stockquote.getCount();
                        }
                    } else
                    if (obj instanceof TradingTimeReport || obj instanceof LeadingIndex)
                    {
                        detailView.updateRealtime((TradingTimeReport) obj);
                    } else
                    if (obj instanceof QuoteStatistics)
                    {
                        QuoteStatistics statistics = (QuoteStatistics) obj;
                        // Statistics and realtime data are handled the same way: once load matches
                        // the product, the previous close becomes the buy price and the ratio text
                        // is cleared before updateTrade runs.
                        if (statistics != null && statistics.getRawData() != null && statistics.load(detailView.stock.getProduct()))
                        {
                            detailView.stock.setBuyPrice(statistics.getPreClose());
                            detailView.stock.setRatioText(null);
                            detailView.updateTrade(statistics);
                        }
                    } else
                    if (obj instanceof RealtimeQuoteData)
                    {
                        RealtimeQuoteData quoteData = (RealtimeQuoteData) obj;
                        if (quoteData != null && quoteData.getRawData() != null && quoteData.load(detailView.stock.getProduct()))
                        {
                            detailView.stock.setBuyPrice(quoteData.getPreClose());
                            detailView.stock.setRatioText(null);
                            detailView.updateTrade(quoteData);
                        }
                    } else
                    if (obj instanceof OrdinaryMinuteReport)
                    {
                        detailView.updateRealtime((TradingTimeReport) obj);
                    }
                }
            }
            // Whether or not the batch held any items, the detail layout is set back as tab
            // content while the selected period is R.string.mt_FenShi.
            if (detailView.selectedPeriod == R.string.mt_FenShi)
            {
                detailView.tabView.setContentView(detailView.stockDetailLayout);
            }
            return;
        }
    }
}
