/*
 * Lets BondActivity's query run as an OperationCallback: execute() calls queryBondEligibility on
 * the activity given at construction.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.trade.base.OperationCallback;

final class BondActivityCallback
        implements OperationCallback {
    final BondActivity activity;

    BondActivityCallback(BondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        this.activity.queryBondEligibility();
    }
}
