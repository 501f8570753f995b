/*
 * Runnable that reruns the list query of its FundMoreAccountActivity by calling refreshList each
 * time it runs.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class FundMoreAccountQueryRunnable
  implements Runnable
{
  final FundMoreAccountActivity activity;

  FundMoreAccountQueryRunnable(FundMoreAccountActivity paramFundMoreAccountActivity)
  {
    this.activity = paramFundMoreAccountActivity;
  }

  @Override
  public final void run()
  {
    this.activity.refreshList();
  }
}
