/*
 * A text-change listener whose handler does nothing, for a field that needs a QueryResultListener
 * but whose changes should not trigger any reaction in the entrust view.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

final class IgnoreInputListener implements QueryResultListener {
   final HsTradeNormalEntrustView entrustView;

   IgnoreInputListener(HsTradeNormalEntrustView entrustView) {
      this.entrustView = entrustView;
   }

   @Override
   public final void onTextChanged(CharSequence text) {
   }
}
