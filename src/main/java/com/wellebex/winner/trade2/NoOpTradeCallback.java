/*
 * Implements TradeCallback with empty open, switch, reset and pause hooks, while isAvailable
 * always returns true, so any caller that checks availability proceeds and no hook has a side
 * effect.
 */
package com.wellebex.winner.trade2;

import android.app.Activity;

import com.wellebex.winner.model.Holding;

/**
 * {@link TradeCallback} that does nothing.
 */

public class NoOpTradeCallback implements TradeCallback {
    @Override
    public void onOpen(Activity activity, Holding stock) {

    }

    @Override
    public void onSwitch(Activity activity, Holding stock) {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
