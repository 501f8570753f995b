/*
 * Lets BondRepurchaseActivity's query run as an OperationCallback: execute() calls
 * sendRepurchaseQuery on the activity given at construction.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.trade.base.OperationCallback;

final class BondRepurchaseCallback
        implements OperationCallback {
    final BondRepurchaseActivity activity;

    BondRepurchaseCallback(BondRepurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        this.activity.sendRepurchaseQuery();
    }
}
