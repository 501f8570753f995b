package com.wellebex.winner.trade.bus.fixedinvest.activity;

/**
 * Runs 2 seconds after the "添加成功" toast: the settings page closes, and the plan list it was
 * opened from is built again with fresh data when it resumes.
 */
final class AddSuccessRunnable implements Runnable {
    final ResultHandler handler;

    AddSuccessRunnable(final ResultHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.activity.finish();
    }
}
