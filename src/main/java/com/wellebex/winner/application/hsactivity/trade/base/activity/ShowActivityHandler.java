/*
 * Handler for the status screen that forwards each message to the UI thread, wrapped in a
 * ShowActivityResponseRunnable that parses the reply and updates the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Handler;
import android.os.Message;

final class ShowActivityHandler extends Handler
{
  final StockshAndszShowActivity activity;

  ShowActivityHandler(StockshAndszShowActivity paramStockshAndszShowActivity)
  {
    this.activity = paramStockshAndszShowActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    this.activity.runOnUiThread(new ShowActivityResponseRunnable(this, paramMessage));
  }
}
