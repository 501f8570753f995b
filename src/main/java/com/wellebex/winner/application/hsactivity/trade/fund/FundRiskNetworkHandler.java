/*
 * Splits replies to FundRiskChecker's requests by message type. 7424 is parsed into risk state and
 * then resumes dispatchRiskCheck. 7423 is wrapped in a FundBusinessRequest and handed to
 * FundRiskResponseTask on the UI thread. 7425 shows a toast on success or FundErrorDialogTask
 * otherwise. In handleResult a 7424 is ignored, a 7423 is handled as in onMessageReceived, and
 * other types go to ResponseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;
import android.text.TextUtils;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.k.trade.FundBusinessRequest;
import com.wellebex.winner.tools.ResponseHandler;

final class FundRiskNetworkHandler extends ResponseHandler {
   final FundRiskChecker checker;

   FundRiskNetworkHandler(FundRiskChecker checker) {
      this.checker = checker;
   }

   @Override
   public final void onMessageReceived(Message msg) {
      ResponseMessage message = (ResponseMessage) msg.obj;
      this.checker.activity.dismissProgressDialog();

      int type = message.getMessageType();
      if (7424 == type) {
         RequestPacket request = new RequestPacket(message.getBody());
         // Mode 1 accepts only exactly one row. With zero or several rows nothing is stored, and
         // the check still runs on the old state.
         if (checker.ruleMode == 1) {
            if (request.getRowCount() == 1) {
               String op_status = request.getString("op_status");
               String client_risklevel = request.getString("client_risklevel");
               String valid_flag = request.getString("valid_flag");
               String client_risklevel_name = request.getString("client_risklevel_name"); 
               
               // Mode 1 derivation: a valid_flag of "0" becomes "3" when a level exists and stays
               // "0" without one. Any other flag becomes "0" when it or the level is empty. For
               // example, flag "0" with level "4" gives "3", and flag "1" with level "" gives "0".
               if("0".equals(valid_flag)){
                  if (!TextUtils.isEmpty(client_risklevel)){
                     valid_flag = "3";
                  } else {
                     valid_flag = "0";
                  }
               } else if(TextUtils.isEmpty(valid_flag) || TextUtils.isEmpty(client_risklevel)){
                  valid_flag = "0";
               }
               // The derived flag is stored as both fund_rules_status and valid_flag, while the
               // server's op_status goes to op_status, which the mode 1 dialog checks read.
               FundRiskChecker.saveRiskState(valid_flag, valid_flag, client_risklevel, client_risklevel_name, op_status);
            }
         } else if (request.getRowCount() > 0) {
            String client_risklevel = request.getString("client_risklevel");
            String client_risklevel_name = request.getString("client_risklevel_name");
            String valid_flag = request.getString("valid_flag");
            // An empty flag becomes "1" when a level other than "0" exists; an empty or "0" level
            // leaves the flag empty.
            if (TextUtils.isEmpty(valid_flag)) {
               if (!TextUtils.isEmpty(client_risklevel) && !client_risklevel.equals("0")) {
                  valid_flag = "1";
               }
            }
            // fund_rules_status starts as the flag and is then overridden. Flag "0" with a level
            // other than "0" gives "3" (the out-of-date value), flag "0" otherwise stays "0", and
            // an empty flag or level gives "0". For example, flag "" with level "3" gives flag "1"
            // and status "1".
            String fundRulesStatus = valid_flag;
            if("0".equals(valid_flag)){
               if (!TextUtils.isEmpty(client_risklevel) && !client_risklevel.equals("0")){
                  fundRulesStatus = "3";
               } else {
                  fundRulesStatus = "0";
               }
               
            }else{
               if(TextUtils.isEmpty(valid_flag) || TextUtils.isEmpty(client_risklevel)){
                  fundRulesStatus = "0";
               }
            }

            FundRiskChecker.saveRiskState(fundRulesStatus, valid_flag, client_risklevel,
                  client_risklevel_name, null);
         }

         // Runs even when no row was parsed, so the check proceeds on whatever state is cached.
         checker.dispatchRiskCheck();
      }else if (7423 == type) {
         FundBusinessRequest fundBusinessRequest = new FundBusinessRequest(message.getBody());
         
         checker.activity.runOnUiThread(new FundRiskResponseTask(checker, fundBusinessRequest));
         
      } else if (7425 == type) {
         // Return code 0 only shows a success toast.
         if (message.getReturnCode() == 0) {
            checker.activity.showToast("设置成功.");
            return;
         }

         checker.activity.runOnUiThread(new FundErrorDialogTask(this, message));
      }
      
   }

   @Override
   public final void handleResult(ResponseMessage response) {
      this.checker.activity.dismissProgressDialog();

      int type = response.getMessageType();
      if (7424 == type) {
         // errors of the risk level query are ignored
      } else if (7423 == type) {
         FundBusinessRequest fundBusinessRequest = new FundBusinessRequest(response.getBody());
         
         checker.activity.runOnUiThread(new FundRiskResponseTask(checker, fundBusinessRequest));
      } else {
         super.handleResult(response);
      }
   }

   @Override
   public final void onComplete() {}
}
