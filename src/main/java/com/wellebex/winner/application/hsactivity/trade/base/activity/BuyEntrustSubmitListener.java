/*
 * Handles a dialog button by dismissing the dialog and calling queryTradeLimit on the activity, at
 * most once per listener instance.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class BuyEntrustSubmitListener
  implements DialogInterface.OnClickListener
{
  boolean confirmed;
  final BuyEntrustActivity activity;

  BuyEntrustSubmitListener(BuyEntrustActivity paramBuyEntrustActivity)
  {
    this.activity = paramBuyEntrustActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The confirmed flag blocks every click after the first, so one listener never sends the
    // trade-limit query twice.
    if (this.confirmed)
      return;
    this.confirmed = true;
    paramDialogInterface.dismiss();
    this.activity.queryTradeLimit();
  }
}
