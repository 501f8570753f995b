/*
 * Runnable that RedeemResponseHandler posts through runOnUiThread. On the UI thread it attaches
 * the activity's statusAdapter, which holds fund codes, to the code spinner.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

final class SpinnerAdapterRunnable
  implements Runnable
{
  final RedeemResponseHandler handler;

  SpinnerAdapterRunnable(RedeemResponseHandler paramRedeemResponseHandler)
  {
    this.handler = paramRedeemResponseHandler;
  }

  public final void run()
  {
    this.handler.activity.codeSpinner.setAdapter(this.handler.activity.statusAdapter);
  }
}
