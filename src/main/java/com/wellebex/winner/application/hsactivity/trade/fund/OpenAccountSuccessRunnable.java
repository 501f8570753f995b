/*
 * Posted task that tells the user, by toast, that the account-opening application has been
 * submitted. It first reads the dialogBuilder shared with OpenAccountClickListener, which may
 * still be null.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class OpenAccountSuccessRunnable
  implements Runnable
{
  final FundMoreAccountActivity activity;

  OpenAccountSuccessRunnable(FundMoreAccountActivity paramFundMoreAccountActivity)
  {
    this.activity = paramFundMoreAccountActivity;
  }

  @Override
  public final void run()
  {
    if ((this.activity.dialogBuilder != null) && (this.activity.dialogBuilder.create().isShowing()))
      this.activity.dialogBuilder.create().dismiss();
    this.activity.showToast("开户申请已提交！");
  }
}
