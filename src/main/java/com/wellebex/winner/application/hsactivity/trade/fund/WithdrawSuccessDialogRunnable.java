/*
 * UI-thread task posted by WithdrawResultHandler after a successful cancel. It shows the prepared
 * success message, and its close button goes to WithdrawFinishListener, which marks the list for
 * reload and finishes the screen.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

final class WithdrawSuccessDialogRunnable
  implements Runnable
{
  final WithdrawResultHandler handler;

  final String message;

  WithdrawSuccessDialogRunnable(WithdrawResultHandler paramWithdrawResultHandler, String paramString)
  {
    this.handler = paramWithdrawResultHandler;
    this.message = paramString;
  }

  @Override
  public final void run()
  {
    new AlertDialog.Builder(this.handler.activity).setIcon(android.R.drawable.ic_menu_agenda).setMessage(this.message).setTitle("撤单结果").setPositiveButton("关闭", new WithdrawFinishListener(this)).show();
  }
}
