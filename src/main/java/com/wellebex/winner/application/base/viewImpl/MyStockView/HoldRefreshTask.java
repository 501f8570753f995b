package com.wellebex.winner.application.base.viewImpl.MyStockView;

/**
 * Redraws the holding rows after new quotes came in (posted on the handler's thread).
 */
final class HoldRefreshTask implements Runnable {
    final HoldStockHandler handler;

    HoldRefreshTask(HoldStockHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.holdView.adapter.notifyDataSetChanged();
    }
}
