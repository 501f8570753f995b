/*
 * OperationCallback whose execute opens the conversion screen's confirm dialog through
 * showConfirmDialog and does nothing else.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.trade.base.OperationCallback;

final class ZhuanHuanRefreshCallback implements OperationCallback {
    final FundPanHouZhuanHuanActivity activity;

    ZhuanHuanRefreshCallback(FundPanHouZhuanHuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        this.activity.showConfirmDialog();
    }
}
