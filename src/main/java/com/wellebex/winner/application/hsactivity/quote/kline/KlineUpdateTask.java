/*
 * Runnable that moves the chart's selected offset to the last recorded press point and redraws,
 * provided that point lies inside the main chart.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

final class KlineUpdateTask implements Runnable {
    final KlineView view;

    KlineUpdateTask(KlineView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        float downX = this.view.downX;
        float downY = this.view.downY;
        if(KlineView.isInMainChart(this.view, downX, downY)) {
            if(!this.view.isSelecting()) {
                this.view.selectedOffset = KlineView.offsetAt(this.view, downX);
            } else if(!this.view.isTouchingHotspot(downX, downY)) {
                this.view.selectedOffset = KlineView.offsetAt(this.view, downX);
            }

            this.view.redraw();
        }

    }
}
