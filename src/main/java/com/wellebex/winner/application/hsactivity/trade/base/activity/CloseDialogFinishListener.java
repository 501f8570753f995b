/*
 * Dialog button handler for a LoginResultHandler: it opens the screen with a fixed route id,
 * dismisses the dialog, and then finishes the handler's login activity.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.winner.tools.ActivityJumper;

final class CloseDialogFinishListener implements DialogInterface.OnClickListener
{
  final LoginResultHandler handler;

  CloseDialogFinishListener(LoginResultHandler paramLoginResultHandler)
  {
    this.handler = paramLoginResultHandler;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ActivityJumper.navigate(this.handler.activity, "1-21-4-27-3");
    paramDialogInterface.dismiss();
    // Finishing comes last, after the new screen has been requested, and closes the login screen
    // behind it.
    this.handler.activity.finish();
  }
}
