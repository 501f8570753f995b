package com.wellebex.winner.application.hsactivity.trade.base.support;

import com.wellebex.winner.tools.StringUtils;

/**
 * The run ended with a failed split: the collected results, failures included, are shown in one
 * message, and the log starts empty for the next run.
 */
final class SellFailTask implements Runnable {
    final MultiSeatSeller seller;

    SellFailTask(MultiSeatSeller seller) {
        this.seller = seller;
    }

    @Override
    public final void run() {
        StringUtils.showMessageDialog(seller.context, seller.log);
        seller.log = "";
    }
}
