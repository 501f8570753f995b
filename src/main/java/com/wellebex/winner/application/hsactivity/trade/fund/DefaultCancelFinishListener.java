/*
 * Finishes the checker's activity when clicked. RiskCheckTask uses it as the cancel button of the
 * status "2" dialog, so declining there ends the screen.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class DefaultCancelFinishListener implements DialogInterface.OnClickListener {
   final FundRiskChecker checker;

   DefaultCancelFinishListener(FundRiskChecker checker) {
      this.checker = checker;
   }

   @Override
   public final void onClick(DialogInterface arg0, int arg1) {
      checker.activity.finish();
   }
}
