/*
 * Sorts transfer records so that loaded ones come first; SecondaryHoldingsCallback applies it to
 * the presenter's list before showing it.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.fragment;

import com.wellebex.winner.sharetransfer.TransferRecord;

import java.util.Comparator;

final class HoldingsComparator implements Comparator {
    final SecondaryHoldingsCallback callback;

    HoldingsComparator(SecondaryHoldingsCallback callback) {
        this.callback = callback;
    }

    @Override
    public int compare(Object lhsObj, Object rhsObj) {
        TransferRecord lhs = (TransferRecord) lhsObj;
        TransferRecord rhs = (TransferRecord) rhsObj;
        // Equal flags give 0, and Collections.sort is stable, so order within each group is kept:
        // [A unloaded, B loaded] becomes [B, A].
        if ((lhs.isLoaded() && rhs.isLoaded()) || (!lhs.isLoaded() && !rhs.isLoaded())) {
            return 0;
        } else if (lhs.isLoaded()) {
            return -1;
        } else {
            return 1;
        }
    }
}
