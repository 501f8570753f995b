/*
 * Checks a client's fund risk assessment before a fund trade and submits fund business requests.
 * checkRisk either sends the risk-level query (packet 103/7424) or, when a level is already
 * cached, goes straight to dispatchRiskCheck. The query's reply is stored by
 * FundRiskNetworkHandler through saveRiskState, which then calls dispatchRiskCheck. Risk state
 * lives as attributes on the AccountInfo from getRiskModel, so it outlives this object and is read
 * by this package's dialogs and listeners. Dialogs are tried in order (error, out-of-date,
 * never-done), the first one shown stops the check, and outcomes of submitRiskInfo reach the
 * caller as messages on uiHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.k.trade.EntrustSafetyRequest;
import com.wellebex.a.c.a.a.k.trade.FundBusinessRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

public final class FundRiskChecker {
   /**
    * Read from the fund_new_rule preference at construction. A value of 1 makes the dialog checks
    * read op_status instead of fund_rules_status, and makes the network handler use its single-row
    * parsing.
    */
   int ruleMode = 0;
   
   AbstractTradeActivity activity;
   /**
    * Receives the corp_valid_flag messages; when it is null, those messages are not sent.
    */
   Handler uiHandler;
   /**
    * Every request sent by this checker replies to this handler, which calls back into the
    * checker.
    */
   private Handler networkHandler = new FundRiskNetworkHandler(this);

   public FundRiskChecker(AbstractTradeActivity activity, Handler uiHandler) {
      this.uiHandler = uiHandler;
      this.activity = activity;
      int ruleSrc = WinnerApplication2.getInstance().getPreferences()
            .getInt("fund_new_rule");
      this.ruleMode = ruleSrc;
   }

   /**
    * A cached level skips the network round trip. Otherwise the check resumes only when the 7424
    * reply arrives, and an error result for that query is dropped, so no dialog appears.
    */
   public final void checkRisk() {
      if (TextUtils.isEmpty(getRiskModel().getClientRiskLevel())) {
         TradeRequests.sendPacket(new RequestPacket(103, 7424),
               networkHandler);
         return;
      } else {
         dispatchRiskCheck();
      }
   }

   /**
    * Writes all five risk attributes in one call. opStatus is stored under fund_rules_status and
    * historyRiskLevel under op_status.
    */
   static void saveRiskState(String opStatus, String validFlag, String riskLevel,
         String riskLevelName, String historyRiskLevel) {
      getRiskModel().putAttribute("fund_rules_status", opStatus);
      getRiskModel().putAttribute("valid_flag", validFlag);
      getRiskModel().putAttribute("client_risklevel", riskLevel);
      getRiskModel().putAttribute("client_risklevel_name", riskLevelName);
      getRiskModel().putAttribute("op_status", historyRiskLevel);
   }

   /**
    * Reads fund_new_rule again instead of using the ruleMode field, so a preference change after
    * construction picks the branch here while the dialog methods still follow the field. Mode 0
    * runs the checks on the calling thread, mode 1 posts RiskCheckTask to the UI thread, and any
    * other value does nothing.
    */
   final void dispatchRiskCheck() {
      int ruleMode = WinnerApplication2.getInstance().getPreferences()
            .getInt("fund_new_rule");
      if (ruleMode == 0) {
         boolean checkEnabled = isRiskCheckEnabled();
         if (!checkEnabled) {
            return;
         }
         if (showRiskErrorDialog()) {
            return;
         }
         if (showOutOfDateDialog()) {
            return;
         }
         // Reached only when neither earlier dialog was shown; a valid_flag of "0" then shows the
         // never-done dialog.
         if ("0".equals(getRiskModel().getAttributes().get("valid_flag"))) {
            showRiskNeverDoneDialog();
            return;
         }
      } else if (1 == ruleMode) {
         this.activity.runOnUiThread(new RiskCheckTask(this));
      }
   }

   /**
    * Returns true after showing the dialog when the status is "0", and false otherwise, so callers
    * can stop at the first dialog. For example, with ruleMode 1 and op_status "0", it shows even
    * if fund_rules_status is "1".
    */
   final boolean showRiskErrorDialog() {
      String riskLevelRegulation = getRiskModel().getAttributes()
            .get("fund_rules_status");
      if (ruleMode == 1) {
         riskLevelRegulation = getRiskModel().getAttributes().get(
               "op_status");
      }
      if (riskLevelRegulation != null && riskLevelRegulation.equals("0")) {
         AlertDialog.Builder builder = new AlertDialog.Builder(
               this.activity);
         String riskLevelTitle = activity
               .getString(com.wellebex.winner.trades.R.string.fund_risk_alert_title);
         builder.setTitle(riskLevelTitle);
         int riskLevelError = com.wellebex.winner.trades.R.string.fund_risk_level_error;
         int riskEvaluationLink = riskLevelError;
         // other messages are used when the risk evaluation function is not available
         if (!WinnerApplication2.getInstance().getFileManager().isEnabled("1-21-4-27")
               || !WinnerApplication2.getInstance().getFunctionManager().hasFunction("1-21-4-27-1")) {
            // The ternary chooses between the two fallback messages by the fund_risk_never_done
            // preference.
            riskEvaluationLink = isRiskNeverDone() ? com.wellebex.winner.trades.R.string.fund_risk_level_error_never
                  : com.wellebex.winner.trades.R.string.fund_risk_level_never_done;
         }
         String riskBtn = activity
               .getString(com.wellebex.winner.trades.R.string.dialog_ok_btn_text);
         // OK goes to FundRiskConfirmListener, which navigates, updates the level or finishes;
         // cancel finishes the activity.
         builder.setPositiveButton(riskBtn,
               new FundRiskConfirmListener(this));
         String riskBtnCancel = activity
               .getString(com.wellebex.winner.trades.R.string.dialog_cancel_btn_text);
         builder.setNegativeButton(riskBtnCancel,
               new RiskCancelFinishListener(this));
         // Not cancelable, so the user must pick one of the two buttons.
         builder.setCancelable(false);
         builder.setMessage(riskEvaluationLink);
         builder.show();
         return true;
      }
      return false;
   }

   /**
    * Shown through runOnUiThread and ShowDialogTask, unlike the error and out-of-date dialogs,
    * which call show directly. It cannot be cancelled, and its only button finishes the activity.
    */
   final void showRiskNeverDoneDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(
            this.activity);
      String riskLevelTitle = this.activity
            .getString(com.wellebex.winner.trades.R.string.fund_risk_alert_title);
      builder.setTitle(riskLevelTitle);
      int riskLevelError = com.wellebex.winner.trades.R.string.fund_risk_level_error;
      String riskBtn = this.activity
            .getString(com.wellebex.winner.trades.R.string.dialog_ok_btn_text);
      builder.setPositiveButton(riskBtn, new RiskOkFinishListener(this));
      builder.setCancelable(false);
      builder.setMessage(riskLevelError);
      this.activity.runOnUiThread(new ShowDialogTask(this, builder));
   }

   /**
    * Uses the same status lookup as showRiskErrorDialog but matches "3". In mode 0,
    * FundRiskNetworkHandler stores that value when valid_flag is "0" yet a level other than "0" is
    * present.
    */
   final boolean showOutOfDateDialog() {
      String riskLevelRegulation = getRiskModel().getAttributes()
            .get("fund_rules_status");
      if (ruleMode == 1) {
         riskLevelRegulation = getRiskModel().getAttributes().get(
               "op_status");
      }
      if (riskLevelRegulation != null && riskLevelRegulation.equals("3")) {
         AlertDialog.Builder builder = new AlertDialog.Builder(
               this.activity);
         String riskLevelTitle = this.activity
               .getString(com.wellebex.winner.trades.R.string.fund_risk_alert_title);
         builder.setTitle(riskLevelTitle);
         int riskLevelError = com.wellebex.winner.trades.R.string.fund_risk_level_error_outtime;
         String riskBtn = this.activity
               .getString(com.wellebex.winner.trades.R.string.dialog_ok_btn_text);
         builder.setPositiveButton(riskBtn, new OutdatedConfirmListener(this));
         String riskBtnCancel = this.activity
               .getString(com.wellebex.winner.trades.R.string.dialog_cancel_btn_text);
         builder.setNegativeButton(riskBtnCancel, new OutdatedCancelListener(
               this));
         builder.setCancelable(false);
         builder.setMessage(riskLevelError);
         builder.show();
         return true;
      }
      return false;
   }

   /**
    * Shows progress, then sends a fund business request. The handler parses a 7423 reply as a
    * FundBusinessRequest and passes it to FundRiskResponseTask.
    */
   public final void submitRiskInfo(String fundCode, String fundCompany, String businessFlag) {
      this.activity.showProgressDialog();
      FundBusinessRequest fundRequest = new FundBusinessRequest();
      fundRequest.setFundCompany(fundCompany);
      fundRequest.setFundCode(fundCode);
      fundRequest.setBusinessFlag(businessFlag);
      TradeRequests.sendPacket(fundRequest, networkHandler);
   }

   /**
    * Sends the new level to the server and stores it locally at once, without waiting for the
    * reply. fund_rules_status gets the level itself, valid_flag becomes "1" and op_status is
    * cleared. For example, level "2" stores status "2", valid flag "1" and level "2".
    */
   protected final void updateRiskLevel(String riskLevel) {
      EntrustSafetyRequest entrustSafetyRequest = new EntrustSafetyRequest();
      entrustSafetyRequest.putString("client_risklevel", riskLevel);
      TradeRequests.sendPacket(entrustSafetyRequest, networkHandler);
      saveRiskState(riskLevel, "1", riskLevel, StringUtils.formatValue(riskLevel), null);
   }

   static boolean isRiskCheckEnabled() {
      return WinnerApplication2
            .getInstance()
            .getFileManager()
            .isEnabled("1-21-5-13");
   }

   /**
    * Lets the confirm listeners decide whether a click should update the level locally instead of
    * navigating or finishing.
    */
   static boolean isRiskNeverDone() {
      return WinnerApplication2.getInstance().getPreferences()
            .getString("fund_risk_never_done").equals("0");
   }

   /**
    * All risk attributes live on the connection manager's AccountInfo, so they are shared by every
    * caller of getRiskModel.
    */
   public static AccountInfo getRiskModel() {
      return WinnerApplication2.getInstance().getConnectionManager()
            .getAccountInfo();
   }

   public static String getClientRiskLevelName() {
      return getRiskModel().getAttributes().get("client_risklevel_name");
   }
}
