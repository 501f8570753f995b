/*
 * Decodes network responses for a ColligateLandscapeChartView and routes them by function id.
 * QuoteRecord (554) and TradeTick (1539) results update fivePriceView and tradeDetailLayout
 * directly on the calling thread. MainPushReport (783) results and most items of a 36862 batch are
 * wrapped in small Runnables and sent to the activity's UI thread. Batch items are built by
 * MessageFactory and dispatched by runtime type, and StockQuote items update the shared stockInfo
 * in place. After a batch the right tab labels may be set again.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.LeadingIndex;
import com.wellebex.a.c.a.a.indicator.OrdinaryMinuteReport;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.RealtimeQuoteData;
import com.wellebex.a.c.a.a.indicator.TradeTick;
import com.wellebex.a.c.a.a.indicator.TradingTimeReport;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.quote.snapshot2.QuoteRecord;
import com.wellebex.winner.application.widget.StyleMode;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class ColligateMessageHandler extends ResponseHandler
{
  final ColligateLandscapeChartView view;

  ColligateMessageHandler(ColligateLandscapeChartView paramColligateLandscapeChartView)
  {
    this.view = paramColligateLandscapeChartView;
  }

  @Override
  public final void onComplete()
  {
  }

  @Override
  public final void onMessageReceived(Message paramMessage)
  {
    // Messages without a payload are ignored, and a payload that is not a ResponseMessage is
    // skipped without any action.
    if (paramMessage.obj == null)
      return;
    if ((paramMessage.obj instanceof ResponseMessage))
    {
      ResponseMessage localResponseMessage = (ResponseMessage)paramMessage.obj;
      switch (localResponseMessage.getFunctionId())
      {
      // Every case except 36862 returns inside the switch, so the batch loop and the tab check at
      // the end run only for 36862.
      default:
        return;
      case 554:
      {
        QuoteRecord localQuoteRecord = new QuoteRecord(localResponseMessage.getData());
        // The five-price views update only when the record holds an entry for the current product.
        if (localQuoteRecord.findSnapshot(this.view.stockInfo.getProduct()))
          this.view.fivePriceView.updatePriceViews(this.view.stockInfo, localQuoteRecord);
        return;
      }
      case 783:
        this.view.activity.runOnUiThread(new ColligateAbTask(this, new MainPushReport(localResponseMessage.getData())));
        return;
      case 1539:
      {
        TradeTick localTradeTick = new TradeTick(localResponseMessage.getData());
        // Returns when there is no detail layout or the tick carried no raw data; otherwise the
        // tick is tagged with the current product before being handed to the layout.
        if ((this.view.tradeDetailLayout == null) || (localTradeTick.getRawData() == null))
          return;
        localTradeTick.applyIdentifier(this.view.stockInfo.getProduct());
        this.view.tradeDetailLayout.updateTick(localTradeTick, this.view.stockInfo);
        return;
      }
      case 36862:
      }
      QuoteBatch localQuoteBatch = new QuoteBatch(localResponseMessage.getData());
      if (localQuoteBatch.getBody() != null)
      {
        int j = localQuoteBatch.getCount();
        for (int i = 0; i < j; i++)
        {
          // MessageFactory picks the concrete type. The instanceof chain tests StockQuote first
          // and uses else-if, so each item takes at most one branch.
          BaseMarketData localBaseMarketData = MessageFactory.create(localQuoteBatch.getItem(i));
          if ((localBaseMarketData instanceof StockQuote))
          {
            StockQuote localStockQuote = (StockQuote)localBaseMarketData;
            if ((localStockQuote != null) && (localStockQuote.getItems() != null))
            {
              // Only the entry matching the current product updates stockInfo and the K-line data,
              // but reset runs for every StockQuote that has items, matched or not.
              if (localStockQuote.selectKey(this.view.stockInfo.getProduct()))
              {
                this.view.stockInfo.setStockName(localStockQuote.getDisplayName());
                this.view.stockInfo.setStockCode(localStockQuote.getCode());
                // For futures and options types, getTotalVolume is stored through
                // setFallbackPrice; every other type stores the display price as the current
                // price.
                if ((!StringUtils.isFuturesType(this.view.stockInfo.getProductType())) && (!StringUtils.isOptionsType(this.view.stockInfo.getProductType())))
                  this.view.stockInfo.setCurrentPrice(localStockQuote.getDisplayPrice());
                else
                  this.view.stockInfo.setFallbackPrice(localStockQuote.getTotalVolume());
                this.view.onKlineDataUpdate(localStockQuote);
                this.view.stockInfo.getProductType();
              }
              localStockQuote.reset();
            }
          }
          else if ((localBaseMarketData instanceof TradingTimeReport))
          {
            this.view.activity.runOnUiThread(new ColligateAtTaskA(this, localBaseMarketData));
          }
          else if ((localBaseMarketData instanceof LeadingIndex))
          {
            this.view.activity.runOnUiThread(new ColligateAtTaskB(this, localBaseMarketData));
          }
          else if ((localBaseMarketData instanceof QuoteStatistics))
          {
            QuoteStatistics localQuoteStatistics = (QuoteStatistics)localBaseMarketData;
            // QuoteStatistics and RealtimeQuoteData items are posted only when they carry raw data
            // and load succeeds for the current product, so items for other products never reach
            // the UI thread.
            if ((localQuoteStatistics != null) && (localQuoteStatistics.getRawData() != null) && (localQuoteStatistics.load(this.view.stockInfo.getProduct())))
              this.view.activity.runOnUiThread(new ColligateAgTask(this, localQuoteStatistics));
          }
          else if ((localBaseMarketData instanceof RealtimeQuoteData))
          {
            RealtimeQuoteData localRealtimeQuoteData = (RealtimeQuoteData)localBaseMarketData;
            if ((localRealtimeQuoteData != null) && (localRealtimeQuoteData.getRawData() != null) && (localRealtimeQuoteData.load(this.view.stockInfo.getProduct())))
              this.view.activity.runOnUiThread(new ColligateAfTask(this, localRealtimeQuoteData));
          }
          else if ((localBaseMarketData instanceof OrdinaryMinuteReport))
          {
            this.view.activity.runOnUiThread(new ColligateAtTaskC(this, localBaseMarketData));
          }
        }
      }
      // When showFiveDay is set, the period index is 1 and rightTabView exists, the two tab labels
      // are set again and ShowIndicatorRunnable is posted to this handler. This also happens for a
      // batch with no body.
      if ((this.view.showFiveDay) && (this.view.currentIndex == 1) && (this.view.rightTabView != null))
      {
        this.view.rightTabView.setTabs(new String[] { "五档", "明细" }, 14, 30, StyleMode.STYLE_ONE, 0);
        post(new ShowIndicatorRunnable(this));
      }
    }
  }
}
