/*
 * Handles the positive button of the prompt that SuperDangerConfirmListener shows. It sends
 * corpValidFlag to the checker's uiHandler as a Message whose data Bundle holds it under
 * "corp_valid_flag", the same shape FundRiskResponseTask sends. With no uiHandler, the click does
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

final class CorpValidFlagListener implements DialogInterface.OnClickListener {
   final FundRiskChecker checker;
   final String corpValidFlag;

   CorpValidFlagListener(FundRiskChecker checker, String corpValidFlag) {
      this.checker = checker;
      this.corpValidFlag = corpValidFlag;
   }

   @Override
   public final void onClick(DialogInterface arg0, int arg1) {
      if (checker.uiHandler != null) {
         Message msg = new Message();
         Bundle bundle = new Bundle();
         bundle.putString("corp_valid_flag", corpValidFlag);
         msg.setData(bundle);
         checker.uiHandler.sendMessage(msg);
      }
   }
}
