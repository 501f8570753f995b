package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.content.DialogInterface;

/**
 * Cancel button of the withdraw confirmation. It takes no action; the button only closes the
 * dialog, so nothing is sent.
 */
final class WithdrawNegativeListener
  implements DialogInterface.OnClickListener
{
  final ConventionWithdrawActivity activity;

  WithdrawNegativeListener(ConventionWithdrawActivity paramConventionWithdrawActivity)
  {
    this.activity = paramConventionWithdrawActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
