package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

/**
 * Scrolls the entrust list by the given number of pixels. A row's popup menu that would fall below
 * the screen asks for a positive distance (the list moves up to make room); closing the menu asks
 * for the same distance negated, which moves the list back.
 */
final class PageSwitchRunnable implements Runnable {
    final EntrustQueryHandler handler;
    final int distance;

    PageSwitchRunnable(EntrustQueryHandler entrustQueryHandler, int distance) {
        this.handler = entrustQueryHandler;
        this.distance = distance;
    }

    @Override
    public final void run() {
        this.handler.activity.getListView().smoothScrollBy(distance, 100);
    }
}
