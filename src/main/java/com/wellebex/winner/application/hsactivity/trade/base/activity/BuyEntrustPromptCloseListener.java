/*
 * Calls setLoading(true) before dismissing the dialog, the reverse of the order in the other
 * setLoading dialog listeners. It keeps no flag, so every click repeats both steps.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class BuyEntrustPromptCloseListener
  implements DialogInterface.OnClickListener
{
  final BuyEntrustActivity activity;

  BuyEntrustPromptCloseListener(BuyEntrustActivity paramBuyEntrustActivity)
  {
    this.activity = paramBuyEntrustActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.setLoading(true);
    paramDialogInterface.dismiss();
  }
}
