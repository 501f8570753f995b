/*
 * Tells the owner's adapter that its data changed, so the list redraws when this runs.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

final class ReportRefreshRunnable implements Runnable {
    final TradeTReportView owner;

    ReportRefreshRunnable(TradeTReportView v) {
        this.owner = v;
    }

    @Override
    public void run() {
        owner.adapter.notifyDataSetChanged();
    }
}
