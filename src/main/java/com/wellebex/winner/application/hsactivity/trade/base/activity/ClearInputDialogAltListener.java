/*
 * Dialog button handler that empties LoginActivity's input fields through clearInputs, whichever
 * button triggered it.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class ClearInputDialogAltListener
  implements DialogInterface.OnClickListener
{
  final LoginActivity activity;

  ClearInputDialogAltListener(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.clearInputs();
  }
}
