/*
 * Dialog button handler that sets the activity's noticeMessage to null first, so it is already
 * null when navigateAfterLogin runs.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class ResetAfterClearListener implements DialogInterface.OnClickListener
{
  final LoginActivity activity;

  ResetAfterClearListener(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.noticeMessage = null;
    this.activity.navigateAfterLogin();
  }
}
