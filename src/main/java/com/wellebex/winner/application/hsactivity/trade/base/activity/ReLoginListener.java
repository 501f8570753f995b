/*
 * Dialog button handler that, for any button, re-runs checkEligibility on the login activity held
 * by the LoginResultHandler it was built with.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class ReLoginListener implements DialogInterface.OnClickListener
{
  final LoginResultHandler handler;

  ReLoginListener(LoginResultHandler paramLoginResultHandler)
  {
    this.handler = paramLoginResultHandler;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.handler.activity.checkEligibility();
  }
}
