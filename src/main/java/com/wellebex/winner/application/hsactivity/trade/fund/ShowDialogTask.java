/*
 * Defers show() of a prepared builder to runOnUiThread. showRiskNeverDoneDialog builds the dialog
 * and posts this task so the window is created on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class ShowDialogTask implements Runnable {
   final FundRiskChecker checker;
   final android.app.AlertDialog.Builder builder;

   ShowDialogTask(FundRiskChecker checker,
         android.app.AlertDialog.Builder builder) {
      this.checker = checker;
      this.builder = builder;
   }

   @Override
   public final void run() {
      builder.show();
   }
}
