/*
 * Runs on the UI thread after an open-account reply with error number "0". It shows a dialog whose
 * only button uses FinishOnClickListener, constructed with this task; the dialog keeps the
 * builder's default cancelable setting.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

final class OpenAccountSuccessTask implements Runnable {
   final FundOpenAccountHandler handler;

   OpenAccountSuccessTask(FundOpenAccountHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void run() {
      new AlertDialog.Builder(handler.activity)
         .setTitle(com.wellebex.winner.trades.R.string.ft_kaihu)
         .setNegativeButton("确定", new FinishOnClickListener(this))
         .setIcon(android.R.drawable.ic_menu_agenda).setMessage("基金开户成功")
         .show();
   }
}
