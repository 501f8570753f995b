/*
 * Single-method callback that lets a check report that it has finished.
 */
package com.wellebex.winner.trade.base;

public interface CheckCallback {
    void onCheckDone();
}
