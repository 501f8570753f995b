/*
 * Fills the amount field with the quantity that calcPositionAmount computes for the chosen
 * position ratio, replacing any amount that was typed.
 */
package com.wellebex.winner.sharetransfer.widget;

import com.wellebex.winner.views.widget.PositionListener;
import com.wellebex.winner.views.widget.PositionRatio;

/**
 * 持仓选择回调接口实现，选择仓位比例后填充数量
 */
final class PositionSelectListener implements PositionListener {
    final TransferTradeNormalEntrustView entrustView;

    PositionSelectListener(TransferTradeNormalEntrustView view) {
        this.entrustView = view;
    }

    public final void onPositionSelected(PositionRatio position) {
        String amount = this.entrustView.calcPositionAmount(position);
        this.entrustView.amountEdit.setText(amount);
    }
}
