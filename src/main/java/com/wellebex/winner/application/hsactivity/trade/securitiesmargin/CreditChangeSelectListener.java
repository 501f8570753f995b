/*
 * Spinner selection handler that calls the activity's static setTotalChangeType for every selected
 * item, whatever its position or id.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;
import android.widget.AdapterView;

final class CreditChangeSelectListener implements AdapterView.OnItemSelectedListener {
    final CreditChangeActivity activity;

    CreditChangeSelectListener(CreditChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        CreditChangeActivity.setTotalChangeType(this.activity);
    }

    /**
     * Clearing the selection is ignored, so whatever setTotalChangeType last produced stays in
     * place.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
