/*
 * Reattaches the repayment adapter to the contract spinner and reselects the stored serial number
 * when the adapter still contains it; otherwise the spinner keeps its default selection.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

final class XianJinRestoreSelectionTask implements Runnable {
    final XianJinHaiKuanActivity activity;

    XianJinRestoreSelectionTask(XianJinHaiKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.contractNoSpinner.setAdapter(this.activity.repaymentAdapter);
        // Nothing is reselected until XianJinDetailSelectListener has stored a serial number.
        if(this.activity.selectedRepayment != null) {
            int position = this.activity.repaymentAdapter.getPosition(this.activity.selectedRepayment);
            // Only a non-negative position is used, so a serial number that is no longer in the
            // adapter leaves the default selection.
            if(position >= 0) {
                this.activity.contractNoSpinner.setSelection(position);
            }
        }

    }
}
