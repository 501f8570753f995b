/*
 * Reacts to the end-condition spinner. It stores the position in investType, clears the inputs of
 * the other two conditions, and shows only the row for the chosen one. Position 0 attaches the
 * date-picker click listener to the end-date field, position 1 also sends the NAV query, and
 * position 2 only shows the count field.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.network.TradeRequests;

final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final FundFixedInvestEntrustView view;

    SpinnerItemSelectedListener(FundFixedInvestEntrustView entrustView) {
        view = entrustView;
    }

    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The parameter named view hides the field, so the entry view can be reached only as
        // this.view.
        this.view.investType = position;

        if (position == 0) {
            this.view.uplimitPriceEdit.setText("");
            this.view.countLimitEdit.setText("");
            this.view.agencyEndDateLayout.setVisibility(View.VISIBLE);
            this.view.uplimitPriceLayout.setVisibility(View.GONE);
            this.view.countLimitLayout.setVisibility(View.GONE);
            // A new listener is attached each time position 0 is chosen, replacing the one set
            // before.
            this.view.endDateEdit.setOnClickListener(new EndDateClickListener(this.view));
        } else if (position == 1) {
            this.view.endDateEdit.setText("");
            this.view.countLimitEdit.setText("");
            this.view.agencyEndDateLayout.setVisibility(View.GONE);
            this.view.uplimitPriceLayout.setVisibility(View.VISIBLE);
            this.view.countLimitLayout.setVisibility(View.GONE);
            TradeRequests.sendNavQuery(this.view.networkListener);
        } else if (position == 2) {
            this.view.endDateEdit.setText("");
            this.view.uplimitPriceEdit.setText("");
            this.view.agencyEndDateLayout.setVisibility(View.GONE);
            this.view.uplimitPriceLayout.setVisibility(View.GONE);
            this.view.countLimitLayout.setVisibility(View.VISIBLE);

        }
    }

    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
