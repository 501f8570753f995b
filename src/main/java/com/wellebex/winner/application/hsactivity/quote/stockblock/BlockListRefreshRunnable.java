package com.wellebex.winner.application.hsactivity.quote.stockblock;

/**
 * Redraws the list once the page of the reply with requestId has been stored in its adapter.
 */
final class BlockListRefreshRunnable implements Runnable {

    final BlockListHandler handler;
    final int requestId;

    BlockListRefreshRunnable(BlockListHandler handler, int requestId) {
        this.handler = handler;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        handler.hList.adapter.notifyDataSetChanged();
        handler.hList.invalidate();
    }
}
