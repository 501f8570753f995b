/*
 * Applies the account picked in the view's account dialog: the clicked index selects the matching
 * entry of accountNames, then the dialog is dismissed and cleared from the view.
 */
package com.wellebex.winner.trade.views;

import android.content.DialogInterface;

final class DialogChoiceListener implements android.content.DialogInterface.OnClickListener {
   final HsTradeNormalEntrustView entrustView;

   DialogChoiceListener(HsTradeNormalEntrustView entrustView) {
      this.entrustView = entrustView;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if(this.entrustView.dialog != null) {
         this.entrustView.selectAccount(this.entrustView.accountNames[which]);
         this.entrustView.dialog.dismiss();
         // With the field cleared, any later click arriving from the same dialog does nothing.
         this.entrustView.dialog = null;
      }

   }
}
