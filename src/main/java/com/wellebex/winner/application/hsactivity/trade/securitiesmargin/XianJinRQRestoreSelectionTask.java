package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

final class XianJinRQRestoreSelectionTask implements Runnable {
    final XianJinHaiKuanRQActivity activity;

    XianJinRQRestoreSelectionTask(XianJinHaiKuanRQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Reattaches the adapter, then reselects the stored payType if the list still
        // contains it. Otherwise the default selection stays.
        this.activity.contractNoSpinner.setAdapter(this.activity.adapter);
        if(this.activity.payType != null) {
            int position = this.activity.adapter.getPosition(this.activity.payType);
            if(position >= 0) {
                this.activity.contractNoSpinner.setSelection(position);
            }
        }

    }
}
