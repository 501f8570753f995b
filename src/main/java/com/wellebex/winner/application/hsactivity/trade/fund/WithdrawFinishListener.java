/*
 * Close button of the cancel-success dialog. It sets FundWithdrawActivity.needRefresh before
 * finishing FundItemActivity, so the withdraw list reloads on its next onResume.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class WithdrawFinishListener
  implements DialogInterface.OnClickListener
{
  final WithdrawSuccessDialogRunnable runnable;

  WithdrawFinishListener(WithdrawSuccessDialogRunnable paramWithdrawSuccessDialogRunnable)
  {
    this.runnable = paramWithdrawSuccessDialogRunnable;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    FundWithdrawActivity.needRefresh = true;
    this.runnable.handler.activity.finish();
  }
}
