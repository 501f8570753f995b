/*
 * Runnable posted by ColligateMessageHandler for a QuoteStatistics item that loaded for the
 * current product. It sets stockInfo's buy price to the previous close and clears its ratio text
 * before onDetailUpdate, so the update sees the reset fields.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;

final class ColligateAgTask
  implements Runnable
{
  final ColligateMessageHandler handler;
  final QuoteStatistics quote;

  ColligateAgTask(ColligateMessageHandler paramColligateMessageHandler, QuoteStatistics paramQuoteStatistics)
  {
    this.handler = paramColligateMessageHandler;
    this.quote = paramQuoteStatistics;
  }

  @Override
  public final void run()
  {
    this.handler.view.stockInfo.setBuyPrice(this.quote.getPreClose());
    this.handler.view.stockInfo.setRatioText(null);
    this.handler.view.onDetailUpdate(this.quote);
  }
}
