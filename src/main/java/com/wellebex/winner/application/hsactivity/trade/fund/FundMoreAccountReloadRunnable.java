/*
 * Binds FundMoreAccountActivity's current response into its result view, reading the field at run
 * time so the latest reply is shown.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class FundMoreAccountReloadRunnable
  implements Runnable
{
  final FundMoreAccountActivity activity;

  FundMoreAccountReloadRunnable(FundMoreAccountActivity paramFundMoreAccountActivity)
  {
    this.activity = paramFundMoreAccountActivity;
  }

  @Override
  public final void run()
  {
    this.activity.bindResultView(this.activity.response);
  }
}
