/*
 * Cancel handler of the out-of-date dialog; declining it finishes the checker's activity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class OutdatedCancelListener implements DialogInterface.OnClickListener {
   final FundRiskChecker checker;

   OutdatedCancelListener(FundRiskChecker checker) {
      this.checker = checker;
   }

   @Override
   public final void onClick(DialogInterface arg0, int arg1) {
      checker.activity.finish();
   }
}
