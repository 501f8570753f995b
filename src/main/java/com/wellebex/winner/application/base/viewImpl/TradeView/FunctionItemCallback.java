/*
 * Lets the host of a FunctionGridView handle the tile routed to onMoreClicked.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

public abstract interface FunctionItemCallback {
    public abstract void onMoreClicked();
}
