/*
 * When a position ratio is picked, writes the quantity that calcPositionAmount derives for it into
 * the amount field; an empty result is written as is.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.winner.views.widget.PositionListener;
import com.wellebex.winner.views.widget.PositionRatio;

final class PositionSelectListener implements PositionListener {
    final MarketEntrustFragment fragment;

    PositionSelectListener(MarketEntrustFragment marketEntrustFragment) {
        this.fragment = marketEntrustFragment;
    }

    @Override
    public final void onPositionSelected(PositionRatio positionType) {
        fragment.amountEdit.setText(fragment.calcPositionAmount(positionType));
    }
}
