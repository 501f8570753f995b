package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

/**
 * Runs just after a size change: the bar's width is known now, so the progress part is drawn to
 * its share of it.
 */
final class ProgressRefreshRunnable implements Runnable {
    final MyTextRoundCornerProgress progress;

    ProgressRefreshRunnable(MyTextRoundCornerProgress progress) {
        this.progress = progress;
    }

    @Override
    public void run() {
        progress.updateProgressDrawable();
    }
}
