/*
 * Single-method callback fired when a screen should close itself.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

public interface FinishListener {
    void onFinish();
}
