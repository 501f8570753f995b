/*
 * Confirm-button listener for the incomplete-information dialog. It reaches
 * FundMoreAccountActivity through OpenAccountCheckListener and then OpenAccountClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.tools.ActivityJumper;

final class IncompleteInfoConfirmListener
  implements DialogInterface.OnClickListener
{
  final OpenAccountCheckListener listener;

  IncompleteInfoConfirmListener(OpenAccountCheckListener paramOpenAccountCheckListener)
  {
    this.listener = paramOpenAccountCheckListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // With organFlag "1" the flow goes on to the rights notice even though information is missing;
    // any other value navigates to activity 1-21-4-27-3.
    if (this.listener.listener.activity.organFlag.equals("1"))
    {
      FundMoreAccountActivity.showRightsNotice(this.listener.listener.activity);
      paramDialogInterface.dismiss();
      return;
    }
    ActivityJumper.navigate(this.listener.listener.activity, "1-21-4-27-3");
    paramDialogInterface.dismiss();
  }
}
