/*
 * Dialog click listener that keeps a CashQueryActivity reference but ignores every click, because
 * its onClick body is empty.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

final class CashQueryCancelListener
  implements DialogInterface.OnClickListener
{
  final CashQueryActivity activity;

  CashQueryCancelListener(CashQueryActivity paramCashQueryActivity)
  {
    this.activity = paramCashQueryActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
