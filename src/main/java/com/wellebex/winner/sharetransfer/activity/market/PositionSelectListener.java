package com.wellebex.winner.sharetransfer.activity.market;

import com.wellebex.winner.views.widget.OnPositionSelectListener;
import com.wellebex.winner.views.widget.PositionType;

final class PositionSelectListener implements OnPositionSelectListener {
    final MarketEntrustFragment fragment;

    PositionSelectListener(MarketEntrustFragment marketEntrustFragment) {
        this.fragment = marketEntrustFragment;
    }

    /**
     * Fills the amount from the chosen split. An empty result, for example from an unreadable
     * sellable quantity, clears the field.
     */
    @Override
    public final void onPositionSelected(PositionType positionType) {
        fragment.amountEdit.setText(fragment.calcPositionAmount(positionType));
    }
}
