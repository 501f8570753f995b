/*
 * Dialog button handler that dismisses the dialog first and then re-runs checkEligibility on the
 * login activity held by the given LoginResultHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class RetryLoginDialogListener implements DialogInterface.OnClickListener
{
  final LoginResultHandler handler;

  RetryLoginDialogListener(LoginResultHandler paramLoginResultHandler)
  {
    this.handler = paramLoginResultHandler;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    this.handler.activity.checkEligibility();
  }
}
