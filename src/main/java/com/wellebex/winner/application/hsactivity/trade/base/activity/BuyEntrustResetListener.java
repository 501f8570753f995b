/*
 * Handles a dialog button by dismissing the dialog and calling checkProtocolSign on the activity,
 * at most once per listener instance.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class BuyEntrustResetListener
  implements DialogInterface.OnClickListener
{
  boolean confirmed;
  final BuyEntrustActivity activity;

  BuyEntrustResetListener(BuyEntrustActivity paramBuyEntrustActivity)
  {
    this.activity = paramBuyEntrustActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The confirmed flag lets only the first click through, so a double tap cannot start the
    // protocol check twice.
    if (this.confirmed)
      return;
    this.confirmed = true;
    paramDialogInterface.dismiss();
    this.activity.checkProtocolSign();
  }
}
