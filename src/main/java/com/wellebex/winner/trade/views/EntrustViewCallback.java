/*
 * Methods a host implements to hear about the entrust view's code, drop-down, reset and stock
 * events.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.winner.model.Holding;

public interface EntrustViewCallback {
   void onCodeChanged(String code);

   void onDropDownHidden();

   void onReset();

   void onStockSelected(Holding holding);
}
