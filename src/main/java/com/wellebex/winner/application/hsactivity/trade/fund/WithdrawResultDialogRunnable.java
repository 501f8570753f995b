/*
 * UI-thread task that WithdrawResultHandler posts when a 7404 reply succeeds but has no rows. It
 * shows the EntrustRequest's name as the message, and the confirm button only closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

import com.wellebex.a.c.a.a.k.trade.EntrustRequest;

final class WithdrawResultDialogRunnable
  implements Runnable
{
  final WithdrawResultHandler handler;

  final EntrustRequest result;

  WithdrawResultDialogRunnable(WithdrawResultHandler paramWithdrawResultHandler, EntrustRequest paramEntrustRequest)
  {
    this.handler = paramWithdrawResultHandler;
    this.result = paramEntrustRequest;
  }

  @Override
  public final void run()
  {
    new AlertDialog.Builder(this.handler.activity).setIcon(android.R.drawable.ic_menu_agenda).setMessage(this.result.getName()).setTitle("撤单结果").setPositiveButton("确认", null).show();
  }
}
