/*
 * Dialog button handler that sends LoginActivity on through navigateAfterLogin, regardless of the
 * button pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class ResetDialogListener
  implements DialogInterface.OnClickListener
{
  final LoginActivity activity;

  ResetDialogListener(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.navigateAfterLogin();
  }
}
