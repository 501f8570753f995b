/*
 * Cancel-button listener for the incomplete-information dialog built by OpenAccountCheckListener.
 * It only dismisses that dialog, so the account-opening flow stops there.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class IncompleteInfoCancelListener
  implements DialogInterface.OnClickListener
{
  final OpenAccountCheckListener listener;

  IncompleteInfoCancelListener(OpenAccountCheckListener paramOpenAccountCheckListener)
  {
    this.listener = paramOpenAccountCheckListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
