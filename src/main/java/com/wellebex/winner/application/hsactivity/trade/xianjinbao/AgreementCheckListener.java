/*
 * Toggles the visibility of the activity's extraRow from a compound button's checked state, so the
 * row is shown only while the box is unchecked.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;
import android.widget.CompoundButton;

final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The activity whose extraRow is shown or hidden; the listener keeps no state of its own.
     */
    final AgreementStatusActivity activity;

    AgreementCheckListener(AgreementStatusActivity agreementStatusActivity) {
        this.activity = agreementStatusActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked hides the row; unchecked shows it again.
        if (isChecked) {
            this.activity.extraRow.setVisibility(View.GONE);
            return;
        }
        this.activity.extraRow.setVisibility(View.VISIBLE);
    }
}
