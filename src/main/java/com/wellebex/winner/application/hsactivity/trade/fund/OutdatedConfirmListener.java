/*
 * OK handler of the out-of-date dialog. After a toast, it updates the risk level only when
 * fund_risk_never_done is "0", using "1" in mode 0 or the cached client level in mode 1, and then
 * sets is_choice. Otherwise it only shows the toast while the dialog closes.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.tools.StringUtils;

final class OutdatedConfirmListener implements DialogInterface.OnClickListener {
   final FundRiskChecker checker;

   OutdatedConfirmListener(FundRiskChecker checker) {
      this.checker = checker;
   }

   @Override
   public final void onClick(DialogInterface arg0, int arg1) {
      StringUtils.showToast(checker.activity,
            "风险等级超过有效期");
      if (FundRiskChecker.isRiskNeverDone()) {
         String riskLevel = "1";
         if (checker.ruleMode == 1) {
            riskLevel = FundRiskChecker.getRiskModel().getClientRiskLevel();
         }
         checker.updateRiskLevel(riskLevel);
         FundRiskChecker.getRiskModel().putAttribute("is_choice", "true");
      }
   }
}
