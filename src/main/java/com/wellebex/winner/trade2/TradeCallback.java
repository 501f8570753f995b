package com.wellebex.winner.trade2;

import android.app.Activity;

import com.wellebex.winner.model.Holding;

/**
 * Hook the trade module to do some operations outside.
 */
public interface TradeCallback {

    /**
     * Receives the activity and the holding being opened; onSwitch at 15 takes the same pair.
     */
    void onOpen(Activity activity, Holding stock);

    void onSwitch(Activity activity, Holding stock);

    void onReset();

    void onPause();

    /**
     * The no-op implementation answers true here.
     */
    boolean isAvailable();
}
