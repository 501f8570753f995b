/*
 * On a refresh request, reloads the entrust view's accounts; this callback touches nothing else in
 * the view.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.winner.tools.RefreshListener;

final class TradeResetCallback implements RefreshListener {
   final HsTradeNormalEntrustView entrustView;

   TradeResetCallback(HsTradeNormalEntrustView entrustView) {
      this.entrustView = entrustView;
   }

   @Override
   public final void onRefresh() {
      this.entrustView.loadAccounts();
   }
}
