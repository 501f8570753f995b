package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.view.View;

final class HKVoteSubmitClickListener implements View.OnClickListener {
    final HKVoteDeclarationActivity activity;

    HKVoteSubmitClickListener(HKVoteDeclarationActivity paramHKVoteDeclarationActivity) {
        this.activity = paramHKVoteDeclarationActivity;
    }

    @Override
    public final void onClick(View paramView) {
        // The confirm dialog appears only when checkInputs returns true. Otherwise the tap does
        // nothing.
        if (HKVoteDeclarationActivity.checkInputs(this.activity)) {
            this.activity.showConfirmDialog("提示",
                    "确定提交申报?", new HKVoteSubmitConfirmListener(this), true);
        }
    }
}
