/*
 * Negative button of the prompt shown by SuperDangerConfirmListener. Refusing just dismisses it,
 * so no corp_valid_flag message is sent.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class SuperDangerCancelListener implements DialogInterface.OnClickListener {
   final FundRiskChecker checker;

   SuperDangerCancelListener(FundRiskChecker checker) {
      this.checker = checker;
   }

   @Override
   public final void onClick(DialogInterface arg0, int arg1) {
     arg0.dismiss();
   }
}
