package com.wellebex.winner.views;

import android.database.DataSetObserver;

/**
 * The flipper's adapter changed: its pages are built again.
 */
final class PointFlipperObserver extends DataSetObserver {
    final PointFlipper flipper;

    PointFlipperObserver(PointFlipper flipper) {
        this.flipper = flipper;
    }

    @Override
    public void onChanged() {
        flipper.rebuild();
    }

    @Override
    public void onInvalidated() {
        flipper.rebuild();
    }
}
