/*
 * Hook the appropriateness presenter calls when its checks let the order continue.
 */
package com.wellebex.winner.trade.base;

public interface AppropriatenessCallback {
    void onFinish();
}
