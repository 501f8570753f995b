/*
 * Runnable that forwards one item to the handler's view through onTickUpdate.
 * ColligateMessageHandler posts it for LeadingIndex items, so the cast needs each such item to
 * also be a TradingTimeReport.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.a.c.a.a.indicator.TradingTimeReport;

final class ColligateAtTaskB
  implements Runnable
{
  final ColligateMessageHandler handler;
  final BaseMarketData item;

  ColligateAtTaskB(ColligateMessageHandler paramColligateMessageHandler, BaseMarketData paramBaseMarketData)
  {
    this.handler = paramColligateMessageHandler;
    this.item = paramBaseMarketData;
  }

  @Override
  public final void run()
  {
    this.handler.view.onTickUpdate((TradingTimeReport)this.item);
  }
}
