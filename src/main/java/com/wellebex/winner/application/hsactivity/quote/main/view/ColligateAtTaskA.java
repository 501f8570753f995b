/*
 * Runnable that forwards one market data item to the handler's view through onTickUpdate.
 * ColligateMessageHandler posts it only for TradingTimeReport items, so the cast holds for them.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.a.c.a.a.indicator.TradingTimeReport;

final class ColligateAtTaskA
  implements Runnable
{
  final ColligateMessageHandler handler;
  final BaseMarketData item;

  ColligateAtTaskA(ColligateMessageHandler paramColligateMessageHandler, BaseMarketData paramBaseMarketData)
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
