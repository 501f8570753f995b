/*
 * Retries the dialog's shareholder-account loading when a refresh is signalled, at most once per
 * dialog, by setting the dialog's accountRequested flag before the call.
 */
package com.wellebex.winner.trade.bus.ipo.purchase;

import com.wellebex.winner.tools.RefreshListener;

final class PurchaseRetryCallback implements RefreshListener {
    final PurchaseConfirmDialog dialog;

    PurchaseRetryCallback(PurchaseConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRefresh() {
        if (!dialog.accountRequested) {
            dialog.accountRequested = true;
            dialog.loadShareholderAccount();
        }
    }
}
