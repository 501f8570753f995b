/*
 * Clears RZDXStockDanbaoActivity's inputs each time the spinner's selection changes, so values
 * typed for one choice are not carried over to another.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.view.View;
import android.widget.AdapterView;

final class DanbaoSpinnerListener implements AdapterView.OnItemSelectedListener {
    final RZDXStockDanbaoActivity activity;

    DanbaoSpinnerListener(RZDXStockDanbaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.clearInputs();
    }

    /**
     * Left empty, so losing the selection leaves the inputs as they are.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
