package com.wellebex.winner.application.base.viewImpl.MyStockView;

/**
 * Told when a HorizontalSwipeView opens or closes its menu.
 */
interface SwipeListener {

    void onSwipeStateChanged(HorizontalSwipeView swipeView, boolean opened);
}
