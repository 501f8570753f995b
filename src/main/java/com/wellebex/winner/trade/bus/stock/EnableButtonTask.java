/*
 * Runnable that sets the page's OK button to the enabled flag fixed at construction, so it can be
 * posted to run later.
 */
package com.wellebex.winner.trade.bus.stock;

final class EnableButtonTask implements Runnable {

    final AbstractTradeStockEntrustPage page;

    final boolean enabled;

    EnableButtonTask(AbstractTradeStockEntrustPage page, boolean enabled) {
        this.page = page;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        page.okButton.setEnabled(enabled);
    }

}
