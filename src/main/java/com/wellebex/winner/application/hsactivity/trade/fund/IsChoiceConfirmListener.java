/*
 * OK handler of the status "2" dialog in RiskCheckTask. It sets is_choice to "true" on the shared
 * account attributes and leaves the activity open.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class IsChoiceConfirmListener implements DialogInterface.OnClickListener {
   final FundRiskChecker checker;

   IsChoiceConfirmListener(FundRiskChecker checker) {
      this.checker = checker;
   }

   @Override
   public final void onClick(DialogInterface arg0, int arg1) {
      FundRiskChecker.getRiskModel().putAttribute("is_choice", "true");
   }
}
