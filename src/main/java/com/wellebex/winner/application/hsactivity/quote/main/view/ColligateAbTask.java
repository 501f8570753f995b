/*
 * Runnable that hands one MainPushReport to the handler's view through updateFivePrice;
 * ColligateMessageHandler posts it with runOnUiThread for function id 783.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.a.c.a.a.indicator.MainPushReport;

final class ColligateAbTask
  implements Runnable
{
  final ColligateMessageHandler handler;
  final MainPushReport data;

  ColligateAbTask(ColligateMessageHandler paramColligateMessageHandler, MainPushReport paramFivePriceData)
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
