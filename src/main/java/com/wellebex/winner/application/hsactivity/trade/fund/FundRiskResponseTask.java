/*
 * Turns a fund business reply into UI on the main thread, driven by its enable flag. "1" passes
 * the risk flag on to uiHandler at once as corp_valid_flag. "0" shows a warning the user can
 * accept through SuperDangerConfirmListener or dismiss. An empty flag shows the same warning with
 * only a dismiss button, and a flag with any other value does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.a.c.a.a.k.trade.FundBusinessRequest;

final class FundRiskResponseTask implements Runnable {
   final FundBusinessRequest request;
   final FundRiskChecker checker;

   FundRiskResponseTask(FundRiskChecker checker, FundBusinessRequest request) {
      this.checker = checker;
      this.request = request;
   }

   @Override
   public final void run() {
      String corpValidFlag = request.getRiskFlag();
      String enableFlag = request.getEnableFlag();
      // TextUtils.isEmpty is checked first, so equals is never called on a null flag.
      if(!TextUtils.isEmpty(enableFlag)){
         if (enableFlag.equals("1")) {
            // CorpValidFlagListener and SuperDangerConfirmListener build the same message shape,
            // so the receiver gets one format whichever path led to it.
            if (checker.uiHandler != null) {
               Message msg = new Message();
               Bundle bundle = new Bundle();
               bundle.putString("corp_valid_flag", corpValidFlag);
               msg.setData(bundle);
               checker.uiHandler.sendMessage(msg);
            }
            return;
         } else if (enableFlag.equals("0")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                  checker.activity);
            String riskLevelTitle = checker.activity
                  .getString(com.wellebex.winner.trades.R.string.fund_risk_alert_title);
            builder.setTitle(riskLevelTitle);

            // The server text from getName() is preferred, with the fund_risk_is_overload string
            // as the fallback when it is empty.
            if (!TextUtils.isEmpty(request.getName())) {
               builder.setMessage(request.getName());
            } else {
               int messageId = com.wellebex.winner.trades.R.string.fund_risk_is_overload;
               builder.setMessage(messageId);
            }
            String riskBtn = checker.activity
                  .getString(com.wellebex.winner.trades.R.string.fund_risk_alert_ok_btn);
            builder.setPositiveButton(riskBtn,
                  new SuperDangerConfirmListener(this, corpValidFlag));
            String riskBtnCancel = checker.activity
                  .getString(com.wellebex.winner.trades.R.string.fund_risk_alert_cancel_btn);
            builder.setNegativeButton(riskBtnCancel,
                  new FundRiskResponseCancelListener(this));
            // This dialog keeps the builder's default cancelable setting, so backing out has the
            // same effect as the cancel button.
            builder.show();
         }
      } else{
         // Without an enable flag only a dismiss button is offered, so nothing is sent to
         // uiHandler from this dialog.
         AlertDialog.Builder builder = new AlertDialog.Builder(
               checker.activity);
         String riskLevelTitle = checker.activity
               .getString(com.wellebex.winner.trades.R.string.fund_risk_alert_title);
         builder.setTitle(riskLevelTitle);

         if (!TextUtils.isEmpty(request.getName())) {
            builder.setMessage(request.getName());
         } else {
            int messageId = com.wellebex.winner.trades.R.string.fund_risk_is_overload;
            builder.setMessage(messageId);
         }
         String riskBtnCancel = checker.activity
               .getString(com.wellebex.winner.trades.R.string.fund_risk_alert_cancel_btn);
         builder.setNegativeButton(riskBtnCancel, new RiskMessageCancelListener(checker));
         builder.show();
      }

   }
}
