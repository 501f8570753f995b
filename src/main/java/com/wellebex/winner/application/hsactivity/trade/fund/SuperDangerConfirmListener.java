/*
 * Accept handler of the enable-flag "0" warning from FundRiskResponseTask. With an empty
 * fund_super_danger_prompt preference, it sends corp_valid_flag to uiHandler straight away.
 * Otherwise it shows that preference text in a second dialog, and only that dialog's positive
 * button sends the same message, through CorpValidFlagListener.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.StringUtils;

final class SuperDangerConfirmListener implements DialogInterface.OnClickListener {
   final FundRiskResponseTask task;
   final String corpValidFlag;

   SuperDangerConfirmListener(FundRiskResponseTask task, String corpValidFlag) {
      this.task = task;
      this.corpValidFlag = corpValidFlag;
   }

   @Override
   public final void onClick(DialogInterface arg0, int arg1) {
      // The preference is read once for this test and again for the dialog text; a null uiHandler
      // means no message is sent.
      if (StringUtils.isEmpty((CharSequence) WinnerApplication2.getInstance().getPreferences().getString("fund_super_danger_prompt"))) {
         if (task.checker.uiHandler != null) {
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("corp_valid_flag", corpValidFlag);
            msg.setData(bundle);
            task.checker.uiHandler.sendMessage(msg);
         }
      } else {
         final String prompt = WinnerApplication2.getInstance().getPreferences()
               .getString("fund_super_danger_prompt");
         AlertDialog.Builder builder = new AlertDialog.Builder(
               task.checker.activity);
         // Built with create() and then shown. The dialog keeps the builder's default cancelable
         // setting, so backing out sends nothing, just as the negative button does.
         AlertDialog alertDialog = builder
               .setTitle("超风险协议")
               .setMessage(prompt)
               .setPositiveButton("同意",
                     new CorpValidFlagListener(task.checker, corpValidFlag))
               .setNegativeButton("不同意",
                     new SuperDangerCancelListener(task.checker)).create();
         alertDialog.show();
      }
   }
}
