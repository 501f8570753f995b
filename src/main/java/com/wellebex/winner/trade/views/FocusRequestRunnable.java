/*
 * Gives focus to the entrust view's code field when run, so the request can be posted behind other
 * pending UI work.
 */
package com.wellebex.winner.trade.views;

final class FocusRequestRunnable implements Runnable {
   final HsTradeNormalEntrustView entrustView;

   FocusRequestRunnable(HsTradeNormalEntrustView entrustView) {
      this.entrustView = entrustView;
   }

   @Override
   public final void run() {
      this.entrustView.codeEdit.requestFocus();
   }
}
