/*
 * Re-enables the end-date field whenever the date picker closes, undoing the disable done when the
 * picker opened so the field can be tapped again.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.content.DialogInterface;

final class EndDateDismissListener implements DialogInterface.OnDismissListener {
    final FundFixedInvestEntrustView view;

    EndDateDismissListener(FundFixedInvestEntrustView entrustView) {
        view = entrustView;
    }

    public final void onDismiss(DialogInterface dialog) {
        this.view.endDateEdit.setEnabled(true);
    }
}
