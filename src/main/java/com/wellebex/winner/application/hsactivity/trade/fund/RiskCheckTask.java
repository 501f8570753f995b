/*
 * Mode 1 form of the checks in dispatchRiskCheck, run on the UI thread. It runs the same error,
 * out-of-date and never-done checks in order, with an extra dialog for status "2" before the
 * never-done one.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class RiskCheckTask implements Runnable {
   final FundRiskChecker checker;

   RiskCheckTask(FundRiskChecker checker) {
      this.checker = checker;
   }

   @Override
   public final void run() {
      if (!FundRiskChecker.isRiskCheckEnabled()) {
        
        return;
     }
     if (checker.showRiskErrorDialog()) {
        return;
     }
     if (checker.showOutOfDateDialog()) {
        return;
     }
     String riskLevelRegulation = FundRiskChecker.getRiskModel()
           .getAttributes().get("fund_rules_status");
     // Uses the ruleMode field captured at construction, which can differ from the preference that
     // dispatchRiskCheck has just read.
     if (checker.ruleMode == 1) {
        riskLevelRegulation = FundRiskChecker.getRiskModel()
              .getAttributes().get("op_status");
     }
     // Status "2" shows a default-risk dialog, where OK sets is_choice and stays while cancel
     // finishes the activity. Returning here skips the valid_flag check.
     if (riskLevelRegulation != null && riskLevelRegulation.equals("2")) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
              checker.activity);
        String riskLevelTitle = checker.activity
              .getString(com.wellebex.winner.trades.R.string.fund_risk_alert_title);
        builder.setTitle(riskLevelTitle);
        int riskLevelError = com.wellebex.winner.trades.R.string.fund_risk_level_error_default;
        String riskBtn = checker.activity
              .getString(com.wellebex.winner.trades.R.string.dialog_ok_btn_text);
        builder.setPositiveButton(riskBtn, new IsChoiceConfirmListener(
              checker));
        String riskBtnCancel = checker.activity
              .getString(com.wellebex.winner.trades.R.string.dialog_cancel_btn_text);
        builder.setNegativeButton(riskBtnCancel,
              new DefaultCancelFinishListener(checker));
        builder.setCancelable(false);
        builder.setMessage(riskLevelError);
        builder.show();
        return;
     }
     // Reached only when no dialog was shown; a valid_flag of "0" then leads to the never-done
     // dialog.
     if ("0".equals(FundRiskChecker.getRiskModel().getAttributes().get(
           "valid_flag"))) {
        checker.showRiskNeverDoneDialog();
     }
   }
}
