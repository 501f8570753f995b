/*
 * Dialog button handler that clears the activity's alertMessage before calling navigateAfterLogin,
 * so alertMessage is already null when that method runs.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class ResetAfterClearAltListener implements DialogInterface.OnClickListener
{
  final LoginActivity activity;

  ResetAfterClearAltListener(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.alertMessage = null;
    this.activity.navigateAfterLogin();
  }
}
