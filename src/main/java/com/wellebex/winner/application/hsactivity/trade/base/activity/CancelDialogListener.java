/*
 * Dialog button handler that moves LoginActivity on to its post-login navigation through
 * navigateAfterLogin, whichever button was pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class CancelDialogListener
  implements DialogInterface.OnClickListener
{
  final LoginActivity activity;

  CancelDialogListener(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.navigateAfterLogin();
  }
}
