/*
 * Single-method callback whose execute runs whatever operation the implementer supplies.
 */
package com.wellebex.winner.trade.base;

public interface OperationCallback {
    void execute();
}
