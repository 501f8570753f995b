/*
 * Item-selection callback that HsAccountSpinner installs on its inner Spinner; it reads that
 * spinner's package-private listener and accounts fields directly.
 */
package com.wellebex.winner.views.widget;

import android.view.View;
import android.widget.AdapterView;

final class AccountSpinnerItemListener implements AdapterView.OnItemSelectedListener {

    final HsAccountSpinner spinner;

    AccountSpinnerItemListener(HsAccountSpinner spinner ) {
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (spinner.listener != null) {
            HsAccountSelectListener listener = this.spinner.listener;
            // position indexes accounts directly because setAccounts builds the adapter's names in
            // accounts order.
            spinner.accounts.get(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

}
