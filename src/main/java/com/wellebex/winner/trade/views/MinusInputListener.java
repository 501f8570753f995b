/*
 * Watches overflow text from an input and acts only on a single "-", by raising the entrust view's
 * inquiring flag, which CodeInputWatcher consumes and resets; any other text is ignored.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.winner.application.hsactivity.base.listener.InputTextListener;

final class MinusInputListener implements InputTextListener {
   final HsTradeNormalEntrustView entrustView;

   MinusInputListener(HsTradeNormalEntrustView entrustView) {
      this.entrustView = entrustView;
   }

   @Override
   public final void onOverflow(CharSequence text) {
      // A lone "-" makes the code watcher skip its next change.
      if(text.toString().equals("-")) {
         this.entrustView.inquiring = true;
      }

   }
}
