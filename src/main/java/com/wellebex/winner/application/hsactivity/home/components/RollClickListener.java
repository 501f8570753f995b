package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.winner.tools.SplashAdHandler;

/**
 * Opens the ad whose image was tapped in the home ad pager.
 */
final class RollClickListener implements OnItemSelectedListener {
    final HomeAdvComponent outer;

    RollClickListener(HomeAdvComponent homeAdvComponent) {
        this.outer = homeAdvComponent;
    }

    @Override
    public final void onItemSelected(int index) {
        // The image list is built from ads in the same order, so the index picks the ad.
        if (outer.ads != null && outer.ads.size() > index) {
            SplashAdHandler.openAdvertise(outer.ads.get(index), outer.activity);
        }
    }
}
