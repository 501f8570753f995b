/*
 * Keeps the contract dialog's positive button enabled only while every checkbox in the activity's
 * agreeBoxes list is checked. The check runs again each time any box it is attached to changes.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.CheckBox;
import android.widget.CompoundButton;

final class AllAgreementsCheckListener implements CompoundButton.OnCheckedChangeListener {
    AllAgreementsCheckListener(FundEtcContractSignActivity activity) {
        this.activity = activity;
    }

    private FundEtcContractSignActivity activity;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.agreeBoxes != null) {
            // A null list skips the whole check, and an empty list returns early, so in both cases
            // the button keeps whatever enabled state it had.
            if (activity.agreeBoxes.size() == 0) {
                return;
            }

            boolean canSubmit = true;
            for (CheckBox box : activity.agreeBoxes) {
                if (!box.isChecked()) {
                    canSubmit = false;
                    break;
                }
            }

            activity.contractDialog.getPositiveButton().setEnabled(canSubmit);
        }
    }
}
