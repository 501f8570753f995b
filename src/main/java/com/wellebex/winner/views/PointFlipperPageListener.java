package com.wellebex.winner.views;

import android.support.v4.view.ViewPager;

/**
 * Moves the flipper's dot with the page.
 */
final class PointFlipperPageListener extends ViewPager.SimpleOnPageChangeListener {
    final PointFlipper flipper;

    PointFlipperPageListener(PointFlipper flipper) {
        this.flipper = flipper;
    }

    @Override
    public void onPageSelected(int position) {
        flipper.markDot(position);
    }
}
