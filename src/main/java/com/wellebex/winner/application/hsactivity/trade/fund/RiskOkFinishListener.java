/*
 * Only button of the never-done dialog. Because that dialog cannot be cancelled, confirming it is
 * the way out, and it always finishes the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class RiskOkFinishListener implements DialogInterface.OnClickListener {
   final FundRiskChecker checker;

   RiskOkFinishListener(FundRiskChecker checker) {
      this.checker = checker;
   }

   @Override
   public final void onClick(DialogInterface arg0, int arg1) {
      checker.activity.finish();
   }
}
