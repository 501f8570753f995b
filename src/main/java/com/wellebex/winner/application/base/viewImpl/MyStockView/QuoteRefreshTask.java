package com.wellebex.winner.application.base.viewImpl.MyStockView;

/**
 * Redraws the my-stock rows after new quotes came in (posted on the handler's thread).
 */
final class QuoteRefreshTask implements Runnable {
    final MyStockHandler handler;

    QuoteRefreshTask(MyStockHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.owner.adapter.notifyDataSetChanged();
    }
}
