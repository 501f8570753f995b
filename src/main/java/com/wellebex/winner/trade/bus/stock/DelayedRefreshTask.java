/*
 * Runnable that re-enables the entrust button by calling postButtonState(true) on the page held by
 * the given handler.
 */
package com.wellebex.winner.trade.bus.stock;

/**
 * 重新启用委托按钮
 */
final class DelayedRefreshTask implements Runnable {

    /**
     * 持有委托页面的对象
     */
    final EntrustPageHandler page;

    DelayedRefreshTask(EntrustPageHandler page) {
        this.page = page;
    }

    @Override
    public final void run() {
        page.page.postButtonState(true);
    }

}
