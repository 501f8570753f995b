/*
 * Created by EntrustResultHandler.onComplete and run on the UI thread. It calls setLoading(true)
 * through the handler's activity reference.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

final class EntrustResultRunnable
  implements Runnable
{
  final EntrustResultHandler handler;

  EntrustResultRunnable(EntrustResultHandler paramEntrustResultHandler)
  {
    this.handler = paramEntrustResultHandler;
  }

  @Override
  public final void run()
  {
    this.handler.activity.setLoading(true);
  }
}
