package com.wellebex.winner.application.base.viewImpl.MyStockView;

/**
 * Asked by a HorizontalSwipeView when a touch starts on it while it is closed: closes another row
 * whose menu is open.
 */
interface InterceptCallback {

    /**
     * @return true if an open row was closed, so the touch does nothing more
     */
    Boolean closeOpenedMenu();
}
