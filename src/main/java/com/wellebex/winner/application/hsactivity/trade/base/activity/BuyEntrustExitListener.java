/*
 * Handles a button on a BuyEntrustActivity dialog: it dismisses the dialog and calls
 * checkRiskProtocolSign, at most once per listener instance.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class BuyEntrustExitListener
  implements DialogInterface.OnClickListener
{
  boolean confirmed;
  final BuyEntrustActivity activity;

  BuyEntrustExitListener(BuyEntrustActivity paramBuyEntrustActivity)
  {
    this.activity = paramBuyEntrustActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Once confirmed is true, later clicks on this same listener return at once, so the risk check
    // does not start twice.
    if (this.confirmed)
      return;
    this.confirmed = true;
    paramDialogInterface.dismiss();
    this.activity.checkRiskProtocolSign();
  }
}
