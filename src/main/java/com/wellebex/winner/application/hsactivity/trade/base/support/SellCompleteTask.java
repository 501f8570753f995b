package com.wellebex.winner.application.hsactivity.trade.base.support;

import com.wellebex.winner.tools.StringUtils;

/**
 * Every planned split has been answered: the collected results (委托成功 and the entrust numbers)
 * are shown in one message, and the log starts empty for the next run.
 */
final class SellCompleteTask implements Runnable {
    final MultiSeatSeller seller;

    SellCompleteTask(MultiSeatSeller seller) {
        this.seller = seller;
    }

    @Override
    public final void run() {
        StringUtils.showMessageDialog(seller.context, seller.log);
        seller.log = "";
    }
}
