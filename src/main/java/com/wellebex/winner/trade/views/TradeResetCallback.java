package com.wellebex.winner.trade.views;

import com.wellebex.winner.tools.RefreshCallback;

final class TradeResetCallback implements RefreshCallback {
   final HsTradeNormalEntrustView entrustView;

   TradeResetCallback(HsTradeNormalEntrustView entrustView) {
      this.entrustView = entrustView;
   }

   @Override
   public final void onRefresh() {
      // Forwards every refresh to the view's static refreshData for this one view.
      HsTradeNormalEntrustView.refreshData(this.entrustView);
   }
}
