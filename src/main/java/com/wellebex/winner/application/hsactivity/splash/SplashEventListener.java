/*
 * Receives trade events for the splash once SplashController.start registers it with TradeRouter.
 * It overrides only two callbacks: onReset does nothing, and onSwitch opens the stock block page
 * for the given holding in the given activity. All other callbacks keep the behaviour of
 * NoOpTradeCallback.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.Activity;

import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.trade2.NoOpTradeCallback;

final class SplashEventListener extends NoOpTradeCallback {
    final SplashController controller;

    SplashEventListener(SplashController splashcontroller) {
        controller = splashcontroller;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onSwitch(Activity activity, Holding stock) {
        ActivityNavigator.openStockBlock(activity, stock);
    }
}
