package com.wellebex.winner.application.base.viewImpl.MyStockView;

/**
 * Touch listener of the holdings list: a touch while a swipe menu is open closes it.
 */
final class HoldTouchListener extends SwipeCloseTouchListener {

    HoldTouchListener(HoldStockView owner) {
        super(owner);
    }
}
