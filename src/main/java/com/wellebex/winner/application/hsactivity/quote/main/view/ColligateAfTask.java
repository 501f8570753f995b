package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.a.c.a.a.indicator.RealtimeQuoteData;

/**
 * Previous close becomes the buy price and the ratio text is cleared before onDetailUpdate runs,
 * matching ColligateAgTask.
 */
final class ColligateAfTask
  implements Runnable
{
  final ColligateMessageHandler handler;
  final RealtimeQuoteData quote;

  ColligateAfTask(ColligateMessageHandler paramColligateMessageHandler, RealtimeQuoteData paramRealtimeQuoteData)
  {
    this.handler = paramColligateMessageHandler;
    this.quote = paramRealtimeQuoteData;
  }

  @Override
  public final void run()
  {
    this.handler.view.stockInfo.setBuyPrice(this.quote.getPreClose());
    this.handler.view.stockInfo.setRatioText(null);
    this.handler.view.onDetailUpdate(this.quote);
  }
}
