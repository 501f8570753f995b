/*
 * Cancel handler of the enable-flag "0" dialog in FundRiskResponseTask. It only dismisses the
 * dialog, so the activity stays open and nothing is sent.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class FundRiskResponseCancelListener implements DialogInterface.OnClickListener {
   final FundRiskResponseTask task;

   FundRiskResponseCancelListener(FundRiskResponseTask task) {
      this.task = task;
   }

   @Override
   public final void onClick(DialogInterface arg0, int arg1) {
      arg0.dismiss();
   }
}
