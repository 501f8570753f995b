package com.wellebex.winner.trade.bus.fixedinvest.activity;

/**
 * Runs 2 seconds after the "成功取消定投" toast: the cancelled plan has no detail left to show, so
 * the detail page closes.
 */
final class AfterCancelRunnable implements Runnable {
    final CancelSuccessRunnable task;

    AfterCancelRunnable(CancelSuccessRunnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.handler.activity.finish();
    }
}
