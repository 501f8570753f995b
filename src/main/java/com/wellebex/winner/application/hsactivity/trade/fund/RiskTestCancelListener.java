/*
 * Cancel-button listener for the risk-assessment prompt from OpenAccountClickListener. It only
 * dismisses the prompt, so no account is opened and the screen stays.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class RiskTestCancelListener
  implements DialogInterface.OnClickListener
{
  final OpenAccountClickListener listener;

  RiskTestCancelListener(OpenAccountClickListener paramOpenAccountClickListener)
  {
    this.listener = paramOpenAccountClickListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
