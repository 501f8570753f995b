/*
 * Dialog click listener for the register screen that holds its activity but takes no action on any
 * click.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

final class RegisterCancelListener
  implements DialogInterface.OnClickListener
{
  final CashRegisterActivity activity;

  RegisterCancelListener(CashRegisterActivity paramCashRegisterActivity)
  {
    this.activity = paramCashRegisterActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
