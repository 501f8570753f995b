/*
 * Runnable that notifies the main view's stock-change listener, or, when none is set, installs the
 * main view as tabView's content view; in that branch tabView must be non-null.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

final class KlineRedrawTask implements Runnable {
    final KlineViewMain mainView;

    KlineRedrawTask(KlineViewMain mainView) {
        this.mainView = mainView;
    }

    @Override
    public final void run() {
        if(this.mainView.stockChangeListener != null) {
            this.mainView.stockChangeListener.onStockChanged();
        } else {
            this.mainView.tabView.setContentView(this.mainView);
        }

    }
}
