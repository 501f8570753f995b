/*
 * Dialog button handler that calls LoginActivity's navigateAfterLogin, whichever button was
 * clicked.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class DismissRefreshListener
  implements DialogInterface.OnClickListener
{
  final LoginActivity activity;

  DismissRefreshListener(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.navigateAfterLogin();
  }
}
