/*
 * Forwards a data-count callback to the K-line main view, passing a count of 240 in full screen
 * and 90 otherwise.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.application.hsactivity.base.callback.PositionListener;

final class KlinePeriodListener implements PositionListener {
    final KlineViewMain mainView;

    KlinePeriodListener(KlineViewMain mainView) {
        this.mainView = mainView;
    }

    @Override
    public final void onDataCount(int index) {
        // While enabled is false the index is dropped; otherwise the index and count go to
        // KlineViewMain.access$4100.
        if(this.mainView.enabled) {
            short count;
            KlineViewMain target;
            if(this.mainView.fullScreen) {
                target = this.mainView;
                count = 240;
            } else {
                target = this.mainView;
                count = 90;
            }

            KlineViewMain.access$4100(target, index, count);
        }

    }
}
