/*
 * Dialog button handler that calls LoginActivity's clearInputs on click, ignoring which button was
 * pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class ClearInputDialogListener
  implements DialogInterface.OnClickListener
{
  final LoginActivity activity;

  ClearInputDialogListener(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.clearInputs();
  }
}
