/*
 * Passes every text change it receives straight to the entrust view's notifyPriceChanged and adds
 * no logic of its own, so the view alone decides what the new text means.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

final class EntrustInputForwarder implements QueryResultListener {
   final HsTradeNormalEntrustView entrustView;

   EntrustInputForwarder(HsTradeNormalEntrustView entrustView) {
      this.entrustView = entrustView;
   }

   @Override
   public final void onTextChanged(CharSequence text) {
      this.entrustView.notifyPriceChanged(text);
   }
}
