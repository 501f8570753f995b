/*
 * Cancel handler of the risk-error dialog; choosing it finishes the checker's activity instead of
 * continuing the check.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class RiskCancelFinishListener implements DialogInterface.OnClickListener {
   final FundRiskChecker checker;

   RiskCancelFinishListener(FundRiskChecker checker) {
      this.checker = checker;
   }

   @Override
   public final void onClick(DialogInterface arg0, int arg1) {
      checker.activity.finish();
   }
}
