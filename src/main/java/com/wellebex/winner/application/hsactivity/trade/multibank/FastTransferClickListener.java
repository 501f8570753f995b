package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.view.View;

/**
 * 一键汇集按钮监听器: collects the checked accounts and asks for confirmation (see
 * MultiBankFastTransferActivity.confirmCollect).
 */
final class FastTransferClickListener implements View.OnClickListener {
    final MultiBankFastTransferActivity activity;

    FastTransferClickListener(MultiBankFastTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Nothing is listed before the account reply arrives, so there is nothing to collect.
        if (activity.checkAdapter == null) {
            return;
        }
        activity.confirmCollect();
    }
}
