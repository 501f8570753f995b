package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.sdk.protocol.packet.quote.indicator.FivePriceData;

/**
 * Hands the five-price data to the view on the UI thread it was posted to.
 */
final class ColligateAbTask
  implements Runnable
{
  final ColligateMessageHandler handler;
  final FivePriceData data;

  ColligateAbTask(ColligateMessageHandler paramColligateMessageHandler, FivePriceData paramFivePriceData)
  {
    this.handler = paramColligateMessageHandler;
    this.data = paramFivePriceData;
  }

  @Override
  public final void run()
  {
    this.handler.view.updateFivePrice(this.data);
  }
}
