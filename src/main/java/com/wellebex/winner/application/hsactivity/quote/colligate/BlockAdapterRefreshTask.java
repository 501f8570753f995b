package com.wellebex.winner.application.hsactivity.quote.colligate;

final class BlockAdapterRefreshTask implements Runnable {

    final QuoteMessageHandler messageHandler;

    BlockAdapterRefreshTask(QuoteMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public void run() {
        // Redraws the block list once blockResponse holds the new rows.
        messageHandler.stockInfoView.blockAdapter.notifyDataSetChanged();
    }
}
