package com.wellebex.winner.application.base.viewImpl.MyStockView;

/**
 * Touch listener of the my-stock list: a touch while a swipe menu is open closes it.
 */
final class TouchListener extends SwipeCloseTouchListener {

    TouchListener(MyStockPageView owner) {
        super(owner);
    }
}
