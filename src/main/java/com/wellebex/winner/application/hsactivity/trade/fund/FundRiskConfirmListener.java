/*
 * OK handler of the risk-error dialog. When both function codes checked in showRiskErrorDialog are
 * available, it opens that function's screen. Otherwise, if fund_risk_never_done is "0", it stores
 * a level from the fundrule_clientlevel preference through updateRiskLevel; in any other case it
 * finishes the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ActivityJumper;

final class FundRiskConfirmListener implements DialogInterface.OnClickListener {
   final FundRiskChecker checker;

   FundRiskConfirmListener(FundRiskChecker checker) {
      this.checker = checker;
   }

   @Override
   public final void onClick(DialogInterface arg0, int arg1) {
      boolean temp = WinnerApplication2.getInstance().getFileManager().isEnabled("1-21-4-27")
            && WinnerApplication2.getInstance().getFunctionManager().hasFunction("1-21-4-27-1");
      if (temp) {
         ActivityJumper.navigate(checker.activity,
               "1-21-4-27-1");
      } else if (FundRiskChecker.isRiskNeverDone()) {
         String riskLevel = WinnerApplication2.getInstance().getPreferences()
               .getString("fundrule_clientlevel");
         // An absent or empty preference falls back to level "2".
         if (riskLevel == null || riskLevel.equals("")) {
            riskLevel = "2";
         }
         checker.updateRiskLevel(riskLevel);
      } else {
         checker.activity.finish();
      }
   }
}
