package com.wellebex.winner.trade.bus.fixedinvest.activity;

/**
 * Turns the confirm button off while a request is out and back on when it is done, on the
 * handler's thread.
 */
final class LoadingRunnable implements Runnable {
    final FundFixedUnInvestSettingActivity activity;
    final boolean loading;

    LoadingRunnable(final FundFixedUnInvestSettingActivity activity, final boolean loading) {
        super();
        this.activity = activity;
        this.loading = loading;
    }

    @Override
    public final void run() {
        // The button does not exist before onWellebexCreate has found it.
        if (activity.confirmButton != null) {
            activity.confirmButton.setEnabled(!loading);
        }
    }
}
