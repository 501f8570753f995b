package com.wellebex.winner.application.hsactivity.quote.kline;

/**
 * Redraws the K-line chart on the thread whose handler posted it.
 */
final class RedrawTask implements Runnable {
    final KlineView view;

    RedrawTask(KlineView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.invalidate();
    }
}
