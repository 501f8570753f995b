package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * The clicked view's tag must hold an Integer row position, because a null tag fails on unboxing.
 * The dataset cursor moves to that row before showContractDialog runs.
 */
final class FundTagClickListener implements View.OnClickListener {
    FundTagClickListener(FundEtcContractSignActivity activity) {
        this.activity = activity;
    }

    private FundEtcContractSignActivity activity;

    @Override
    public void onClick(View v) {
        activity.pendingPosition = (Integer) v.getTag();
        activity.response.setRowIndex(activity.pendingPosition);
        FundEtcContractSignActivity.showContractDialog(activity);
    }
}
