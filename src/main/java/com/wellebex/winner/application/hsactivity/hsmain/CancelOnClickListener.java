/*
 * Closes the dialog that owns the clicked button by cancelling it; it is the close button of the
 * loading dialog.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

import android.content.DialogInterface;

final class CancelOnClickListener
  implements DialogInterface.OnClickListener
{
  final HsMainActivity activity;

  CancelOnClickListener(HsMainActivity paramHsMainActivity)
  {
    this.activity = paramHsMainActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.cancel();
  }
}
