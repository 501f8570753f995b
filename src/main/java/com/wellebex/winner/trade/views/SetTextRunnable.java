/*
 * Sets the entrust view's price field to a fixed text when run, so the change can be posted to the
 * UI thread.
 */
package com.wellebex.winner.trade.views;

final class SetTextRunnable implements Runnable {
   final HsTradeNormalEntrustView entrustView;
   final String text;

   SetTextRunnable(HsTradeNormalEntrustView entrustView, String text) {
      this.entrustView = entrustView;
      this.text = text;
   }

   @Override
   public final void run() {
      this.entrustView.priceEdit.setText(this.text);
   }
}
