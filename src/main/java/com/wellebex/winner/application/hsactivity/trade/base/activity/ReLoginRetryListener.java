/*
 * Dialog button handler that calls checkEligibility on the LoginResultHandler's activity,
 * whichever button was clicked.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class ReLoginRetryListener implements DialogInterface.OnClickListener
{
  final LoginResultHandler handler;

  ReLoginRetryListener(LoginResultHandler paramLoginResultHandler)
  {
    this.handler = paramLoginResultHandler;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.handler.activity.checkEligibility();
  }
}
