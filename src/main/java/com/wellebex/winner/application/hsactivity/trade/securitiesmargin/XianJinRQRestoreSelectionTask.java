package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

final class XianJinRQRestoreSelectionTask implements Runnable {
    final XianJinHaiKuanRQActivity activity;

    XianJinRQRestoreSelectionTask(XianJinHaiKuanRQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Reattaches the adapter, then reselects the stored repaymentType if the list still
        // contains it. Otherwise the default selection stays.
        this.activity.contractNoSpinner.setAdapter(this.activity.contractNoAdapter);
        if(this.activity.repaymentType != null) {
            int position = this.activity.contractNoAdapter.getPosition(this.activity.repaymentType);
            if(position >= 0) {
                this.activity.contractNoSpinner.setSelection(position);
            }
        }

    }
}
