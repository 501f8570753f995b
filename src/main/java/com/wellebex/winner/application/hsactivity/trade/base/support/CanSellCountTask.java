package com.wellebex.winner.application.hsactivity.trade.base.support;

/**
 * Shows the sellable total of all seats (the 403 reply summed in MultiSeatSeller) as the available
 * amount of the entrust view. Posted to the seller's handler, so it runs on the UI thread.
 */
final class CanSellCountTask implements Runnable {
    final MultiSeatSeller seller;
    final String count;

    CanSellCountTask(MultiSeatSeller seller, String count) {
        this.seller = seller;
        this.count = count;
    }

    @Override
    public final void run() {
        if (seller.owner != null) {
            seller.owner.setAvailableAmount(count);
        }
    }
}
