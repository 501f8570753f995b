/*
 * OK handler of the error dialog from FundErrorDialogTask. It clears three of the five attributes
 * that saveRiskState writes (status, valid flag and level) on the shared account model, then
 * closes the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class FundErrorConfirmListener implements DialogInterface.OnClickListener {
   final FundErrorDialogTask task;

   FundErrorConfirmListener(FundErrorDialogTask task) {
      this.task = task;
   }

   @Override
   public final void onClick(DialogInterface arg0, int arg1) {
      FundRiskChecker.getRiskModel().putAttribute("fund_rules_status", null);
      FundRiskChecker.getRiskModel().putAttribute("valid_flag", null);
      FundRiskChecker.getRiskModel().putAttribute("client_risklevel", null);
      task.handler.checker.activity.finish();
   }
}
