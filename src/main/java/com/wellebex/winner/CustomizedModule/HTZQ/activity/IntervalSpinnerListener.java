/*
 * Selection handler for the safety-item spinner. Each selection clears the safety password field,
 * and when the safety list exists and is not empty, the activity updates that input for the chosen
 * position.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.view.View;
import android.widget.AdapterView;

final class IntervalSpinnerListener implements AdapterView.OnItemSelectedListener {
    final HTLoginActivity activity;

    IntervalSpinnerListener(HTLoginActivity act) {
        this.activity = act;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View itemView, int position, long rowId) {
        this.activity.safetyPasswordInput.setText("");
        if (this.activity.safetyItems != null && this.activity.safetyItems.size() != 0) {
            this.activity.updateSafetyInput(position);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
