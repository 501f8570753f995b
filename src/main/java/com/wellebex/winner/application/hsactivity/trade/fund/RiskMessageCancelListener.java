/*
 * Only button of the dialog FundRiskResponseTask shows when the enable flag is empty. It just
 * dismisses, leaving the activity and risk state as they were.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class RiskMessageCancelListener implements DialogInterface.OnClickListener {
   final FundRiskChecker checker;

   RiskMessageCancelListener(FundRiskChecker checker) {
      this.checker = checker;
   }

   @Override
   public final void onClick(DialogInterface arg0, int arg1) {
      arg0.dismiss();
   }
}
